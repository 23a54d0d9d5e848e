package com.belvaza.ui.activity.circleadapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.RecommendPosiInfo;
import com.belvaza.utils.ImageLoader;

import java.util.List;

/**
 * 首页推荐位：每页一张图，点击打开它的链接。
 */
public class HomeRecommendPosPagerAdapter extends PagerAdapter {
	private final Activity activity;
	private final List<RecommendPosiInfo> items;

	public HomeRecommendPosPagerAdapter(Activity activity, List<RecommendPosiInfo> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RecommendPosiInfo item = items.get(position);
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.load(activity, item.getImgUrl()).placeholder(R.drawable.bg_banner_default).into(image);
		image.setOnClickListener(new LinkClickListener(activity, item.getTitle(), item.getUrl()));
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
}
