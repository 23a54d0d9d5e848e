/*
 * Opens a title and URL in JsMethodWebViewActivity, using the same "title" and "webpath" extras as
 * the web-type sub apps.
 */
package com.belvaza.ui.activity.circleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belvaza.web.api.JsMethodWebViewActivity;

/**
 * 点击图片打开它的链接
 */
class LinkClickListener implements View.OnClickListener {
	final Context context;
	final String title;
	final String url;

	LinkClickListener(Context context, String title, String url) {
		this.context = context;
		this.title = title;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, JsMethodWebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("webpath", url);
		// Started from the given Context rather than an Activity.
		context.startActivity(intent);
	}
}
