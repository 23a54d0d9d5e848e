/*
 * ViewPagerIndicator subclass with no added behavior, used with ViewFlow.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 校内应用分页的圆点
 */
public class ViewFlowIndicator extends ViewPagerIndicator {

	public ViewFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
