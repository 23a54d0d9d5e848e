/*
 * Reuses the banner pager for recommendation slots. Its count is the plain list size, so no wrap
 * pages are added.
 */
package com.belvaza.ui.activity.circleadapter;

import android.app.Activity;

import com.belvaza.rest.entities.index.RecommendPosiInfo;

import java.util.List;

/**
 * 首页推荐位：每页一张图，点击打开它的链接；不循环。
 */
public class HomeRecommendPosPagerAdapter extends BannerViewPagerAdapter {

	public HomeRecommendPosPagerAdapter(Activity activity, List<RecommendPosiInfo> items) {
		super(activity);
		banners = items;
	}

	@Override
	public int getCount() {
		// Because the count equals the size, the base instantiateItem takes its direct-index
		// branch.
		return banners.size();
	}
}
