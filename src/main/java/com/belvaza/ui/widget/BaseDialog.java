/*
 * Dialog without a title bar that sits at the bottom of the screen at full width.
 */
package com.belvaza.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的选择对话框：无标题，占满宽度。
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context);
		// Requested in the constructor, before any content is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Applied on every start, once the window exists, so each show gets the bottom, full-width
		// layout.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}
}
