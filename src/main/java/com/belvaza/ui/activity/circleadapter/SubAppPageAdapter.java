/*
 * Pager for campus apps split into pages. Each page is a four-column GridView backed by a new
 * HomeSubAppAdapter, and all pages share one item-click listener. POSITION_NONE makes setData
 * rebuild every page.
 */
package com.belvaza.ui.activity.circleadapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belvaza.rest.entities.index.SubApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 校内应用分页：每页一个四列的应用格子。
 */
public class SubAppPageAdapter extends PagerAdapter {
	private final Activity activity;
	/**
	 * One inner list per page; paging the apps is left to the caller.
	 */
	private List<List<SubApp>> data = new ArrayList<List<SubApp>>();
	private AdapterView.OnItemClickListener listener;

	public SubAppPageAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The given list itself is kept, so changing it later changes what new pages show.
	 */
	public void setData(List<List<SubApp>> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public List<List<SubApp>> getData() {
		return data;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		// The grid's adapter has no maximum count, so every app of the page is shown.
		HomeSubAppAdapter adapter = new HomeSubAppAdapter(activity);
		adapter.addAll(data.get(position));
		grid.setAdapter(adapter);
		// Read when a page is created, so a listener set later reaches only pages built after
		// that.
		grid.setOnItemClickListener(listener);
		container.addView(grid);
		return grid;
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
		// Every page is rebuilt on notifyDataSetChanged.
		return POSITION_NONE;
	}
}
