/*
 * Title-less dialog whose setters wrap Dialog and Window calls.
 */
package com.belvaza.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 无标题的对话框，内容为自定义的 View。
 */
public class ContentDialog extends Dialog {

	public ContentDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Takes a color resource id, which is used as the window background drawable.
	 */
	public void setBackgroundColorRes(int colorRes) {
		getWindow().setBackgroundDrawableResource(colorRes);
	}

	/**
	 * Call before show; the feature request in the constructor has already run before this.
	 */
	public void setCustomView(View view) {
		setContentView(view);
	}

	public void setOutsideCancelable(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
	}
}
