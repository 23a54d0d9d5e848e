/*
 * Static helpers that show a short toast from either a string or a string resource id.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public final class ToastHelper {

	/**
	 * Prevents instances.
	 */
	private ToastHelper() {
	}

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showResource(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
