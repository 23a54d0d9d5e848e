/*
 * On every global layout, repositions the floating view relative to the anchor view by rebuilding
 * its layout params from the anchor's window location and the stored sizes.
 */
package com.belvaza.ui.activity.bbs;

import android.graphics.Point;
import android.view.ViewTreeObserver;

class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final BbsNoteDetailActivity activity;
	
	ViewLayoutListener(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Recomputes the layout params of the floating view whenever the layout changes.
	 */
    public void onGlobalLayout()
    {
        if (activity.layoutSize == null)
        	activity.layoutSize = new Point();
        int floatWidth = activity.floatView.getMeasuredWidth();
        int anchorWidth = activity.anchorView.getWidth();
        // Point x holds the float view's measured width and y holds the anchor's width, not a
        // height.
        activity.layoutSize.set(floatWidth, anchorWidth);
        int[] location = new int[2];
        activity.anchorView.getLocationInWindow(location);
        activity.floatView.setLayoutParams(activity.buildLayoutParams(activity.floatView, location, activity.layoutSize));
    }
}
