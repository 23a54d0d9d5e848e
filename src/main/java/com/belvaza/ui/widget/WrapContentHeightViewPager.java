/*
 * ViewPager that sizes itself to its tallest attached page, can advance pages on a timer, and can
 * swap in a fixed-duration scroller. The view posts itself as a Runnable. Posting starts on attach
 * when an interval is set, run reposts itself, and detach removes the pending post.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 高度随页面内容的 ViewPager；可每隔一段时间自动翻到下一页，翻页动画时长可设。
 */
public class WrapContentHeightViewPager extends ViewPager implements Runnable {
	private int autoScrollInterval;

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes effect only if set before the view is attached, since the timer loop starts in
	 * onAttachedToWindow.
	 */
	public void setAutoScrollInterval(int interval) {
		autoScrollInterval = interval;
	}

	public void setScrollDuration(int duration) {
		try {
			// Replaces ViewPager's private mScroller by reflection; if that fails, the stack trace
			// is printed and the default scroller stays.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, new FixedDurationScroller(getContext(), duration));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		if (getAdapter() != null && getAdapter().getCount() > 1) {
			// Wraps to the first page, e.g. with 5 pages, page 4 goes to 0; with one page or none,
			// it only reschedules.
			setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
		}
		postDelayed(this, autoScrollInterval);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScrollInterval > 0) {
			postDelayed(this, autoScrollInterval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the repost loop, so no callback runs after detach.
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Applies only to non-exact heights such as wrap_content; exact heights pass through
		// unchanged.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			int height = 0;
			for (int i = 0; i < getChildCount(); i++) {
				// Each attached page is measured with unbounded height; e.g. pages of 120 and 150
				// px give 150, and no pages give 0.
				getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				height = Math.max(height, getChildAt(i).getMeasuredHeight());
			}
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	static class FixedDurationScroller extends Scroller {
		final int duration;

		FixedDurationScroller(Context context, int duration) {
			super(context);
			this.duration = duration;
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
			// The passed duration is dropped in favor of the fixed one, so every page change
			// animates for the same time.
			super.startScroll(startX, startY, dx, dy, duration);
		}
	}
}
