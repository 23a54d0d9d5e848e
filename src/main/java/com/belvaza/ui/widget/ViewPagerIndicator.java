/*
 * Draws one dot per page and follows the ViewPager it registers with. setCount builds the dots,
 * and onPageSelected maps pager positions to dots through offset. onPageScrollStateChanged moves
 * the pager off the extra edge pages in loop mode.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaza.enterprise.xnairport.R;

/**
 * 翻页圆点：每页一个点，当前页的点为选中状态。
 * 循环轮播（适配器比点数多两页：首尾是末页、首页的替身）时，停在替身页即跳到对应的真页。
 */
public class ViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	private ViewPager pager;

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Replaces any page change listener set on the pager earlier.
		pager.setOnPageChangeListener(this);
	}

	public void setCount(int count) {
		removeAllViews();
		// 6 dp converted to pixels; e.g. density 2 gives 12 px dots with 6 px of margin on each
		// side.
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			dot.setBackgroundResource(R.drawable.indicator_dot);
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, lp);
		}
		if (pager != null) {
			// Re-highlights the dot for the current page; skipped when no pager is set yet.
			onPageSelected(pager.getCurrentItem());
		}
	}

	private int offset() {
		// Returns 1 when the adapter has more pages than there are dots, which is loop mode with
		// extra edge pages.
		return pager.getAdapter() != null && pager.getAdapter().getCount() > getChildCount() ? 1 : 0;
	}

	@Override
	public void onPageSelected(int position) {
		int n = getChildCount();
		for (int i = 0; i < n; i++) {
			// E.g. 3 dots in loop mode (5 pages): page 0 lights dot 2, page 4 lights dot 0, page 2
			// lights dot 1. With 0 dots the loop body never runs, so there is no modulo by zero.
			getChildAt(i).setBackgroundResource(i == (position - offset() + n) % n ? R.drawable.indicator_dot_on : R.drawable.indicator_dot);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		int n = getChildCount();
		// Acts only once scrolling stops, so the swipe animation finishes first.
		if (state == ViewPager.SCROLL_STATE_IDLE && offset() == 1) {
			if (pager.getCurrentItem() == 0) {
				// Jumps without animation so the swap to the real page is not seen; e.g. with n=3,
				// page 0 goes to 3 and page 4 goes to 1.
				pager.setCurrentItem(n, false);
			} else if (pager.getCurrentItem() == n + 1) {
				pager.setCurrentItem(1, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}
}
