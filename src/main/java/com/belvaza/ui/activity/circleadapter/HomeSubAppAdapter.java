/*
 * Array adapter for the campus-app grid, showing each app's name in the icon layout. An optional
 * maximum caps how many of the leading items are shown.
 */
package com.belvaza.ui.activity.circleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.SubApp;

/**
 * 校内应用格子：图标和名称；设了最多个数时只显示前面这些。
 */
public class HomeSubAppAdapter extends ArrayAdapter<SubApp> {
	/**
	 * Integer.MAX_VALUE means no limit.
	 */
	private int maxCount = Integer.MAX_VALUE;

	public HomeSubAppAdapter(Context context) {
		// Resource 0, because getView inflates its own layout.
		super(context, 0);
	}

	/**
	 * Does not call notifyDataSetChanged, so the new limit shows only at the next refresh.
	 */
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	@Override
	public int getCount() {
		// Example: 10 apps with a maximum of 8 show the first 8.
		return Math.min(super.getCount(), maxCount);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their inflated layout; only the title is reset.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_icon, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_title)).setText(getItem(position).getName());
		return convertView;
	}
}
