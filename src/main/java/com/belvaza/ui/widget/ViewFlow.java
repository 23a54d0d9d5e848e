/*
 * Paging view for in-school apps, built on WrapContentHeightViewPager. It adds helpers to set the
 * adapter and start page together, and to attach a dot indicator.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belvaza.ui.activity.circleadapter.SubAppPageAdapter;

/**
 * 校内应用分页：每页一格应用，左右滑动翻页。
 */
public class ViewFlow extends WrapContentHeightViewPager {

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(SubAppPageAdapter adapter, int position) {
		setAdapter(adapter);
		// Called after setAdapter, since a position needs the adapter's pages.
		setCurrentItem(position);
	}

	public void setFlowIndicator(ViewFlowIndicator indicator) {
		// The indicator becomes this pager's page change listener.
		indicator.setViewPager(this);
	}
}
