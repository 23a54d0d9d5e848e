/*
 * Avatar image that can draw a verification badge over its bottom-right third.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 头像：右下角可带认证标志 */
public class AvatarImageView extends ImageView {
	private Drawable verifiedIcon;

	public AvatarImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 认证标志的图片，-1 为不显示 */
	public void setVerifiedIcon(int resId) {
		// Passing -1 clears the badge; invalidate redraws the view with the change.
		verifiedIcon = resId == -1 ? null : getResources().getDrawable(resId);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (verifiedIcon != null) {
			// Drawn after the image so it sits on top; e.g. a 90x90 view gets the badge at
			// (60,60)-(90,90).
			verifiedIcon.setBounds(getWidth() * 2 / 3, getHeight() * 2 / 3, getWidth(), getHeight());
			verifiedIcon.draw(canvas);
		}
	}
}
