/*
 * Builds one equal-width TextView tab per R.array.index_tabs entry, and tracks the selected tab
 * and a badge count per tab. Tab i is child i and carries tag i. update(i) redraws tab i's text
 * and color from names, badges and current. Taps arrive at onClick, which moves the selection and
 * notifies the listener.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;

/**
 * 主界面底部的标签栏：标签名取自 index_tabs，角标为数字（大于 0）、圆点（-1）或不显示（0）。
 */
public class HomeTabView extends LinearLayout implements View.OnClickListener {

	public interface HomeTabSelectListener {
		void onClick(int index);

		void onReClick(int index);
	}

	private final String[] names;
	private final int[] badges;
	/**
	 * Starts at 0, so the first tab is shown as selected.
	 */
	private int current;
	private HomeTabSelectListener listener;

	public HomeTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		names = getResources().getStringArray(R.array.index_tabs);
		badges = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			TextView tab = new TextView(context);
			tab.setGravity(Gravity.CENTER);
			// Raw pixel padding, not dp.
			tab.setPadding(0, 24, 0, 24);
			tab.setTag(i);
			tab.setOnClickListener(this);
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			update(i);
		}
	}

	public void setOnTabSelectListener(HomeTabSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * index must be a valid tab index; the count is stored and shown at once.
	 */
	public void setTabBadge(int index, int count) {
		badges[index] = count;
		update(index);
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		// Tapping the selected tab again reports onReClick and changes nothing; the listener must
		// be set before the first tap.
		if (index == current) {
			listener.onReClick(index);
			return;
		}
		int last = current;
		current = index;
		// Both the old and the new tab are redrawn, so only one shows the selected color.
		update(last);
		update(index);
		listener.onClick(index);
	}

	private void update(int i) {
		TextView tab = (TextView) getChildAt(i);
		// A badge of 5 appends " 5", -1 appends " ●", and 0 appends nothing.
		tab.setText(names[i] + (badges[i] > 0 ? " " + badges[i] : badges[i] < 0 ? " ●" : ""));
		tab.setTextColor(getResources().getColor(i == current ? R.color.green : R.color.text_99));
	}
}
