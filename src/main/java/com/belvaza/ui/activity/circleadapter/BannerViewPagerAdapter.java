package com.belvaza.ui.activity.circleadapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.BannerInfo;
import com.belvaza.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图。多于一张时首尾各加一页（末张、首张的替身），可循环滑动，第 1 页是第一张。
 */
public class BannerViewPagerAdapter extends PagerAdapter {
	private final Activity activity;
	/**
	 * Starts empty, so getCount is 0 before setBanners is called.
	 */
	List<? extends BannerInfo> banners = new ArrayList<BannerInfo>();

	public BannerViewPagerAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setBanners(List<? extends BannerInfo> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int n = banners.size();
		// Example: 3 banners give 5 pages; 0 or 1 banner gives no extra pages.
		return n > 1 ? n + 2 : n;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int n = banners.size();
		// With n = 3, pages 0..4 map to banners 2,0,1,2,0: page 0 is the last banner and page 4
		// the first. When no extra pages exist, the position is used directly.
		BannerInfo banner = banners.get(getCount() > n ? (position - 1 + n) % n : position);
		ImageView image = new ImageView(activity);
		// 150 converted from dp to pixels by the screen density.
		image.setMinimumHeight((int) (150 * activity.getResources().getDisplayMetrics().density));
		ImageLoader.load(activity, banner.getImgUrl()).placeholder(R.drawable.bg_banner_default).into(image);
		image.setOnClickListener(new LinkClickListener(activity, banner.getTitle(), banner.getUrl()));
		container.addView(image);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Forces every page to be recreated on notifyDataSetChanged.
		return POSITION_NONE;
	}
}
