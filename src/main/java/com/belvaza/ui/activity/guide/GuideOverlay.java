/*
 * Shows a one-line tip in a full-width popup below a chosen point and closes it when the tip is
 * tapped. The caller gives the window y position; show places the popup one anchor-height below
 * it, and onClick dismisses it.
 */
package com.belvaza.ui.activity.guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 引导提示：在窗口 y 处、所指区域的下方显示一条提示，点一下即关闭。
 */
public class GuideOverlay implements View.OnClickListener {
	private final Activity activity;
	/**
	 * Window y coordinate that the tip is placed below.
	 */
	private final int y;
	private PopupWindow popup;

	public GuideOverlay(Activity activity, int y) {
		this.activity = activity;
		this.y = y;
	}

	public void show(View anchor) {
		TextView tip = new TextView(activity);
		tip.setText("校园卡已绑定，余额在这里查看（点击关闭）");
		tip.setBackgroundColor(Color.BLACK);
		tip.setTextColor(Color.WHITE);
		tip.setOnClickListener(this);
		// The popup is focusable, so it receives touch and key input while it is shown.
		popup = new PopupWindow(tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The top offset is y plus the anchor's height. With y = 200 and a 48 px anchor, the tip's
		// top edge is at 248 px.
		popup.showAtLocation(anchor, Gravity.TOP, 0, y + anchor.getHeight());
	}

	@Override
	public void onClick(View v) {
		// popup is set only in show, so show must run before a tap can arrive.
		popup.dismiss();
	}
}
