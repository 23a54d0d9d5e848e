/*
 * Broadcast receiver for FragmentMyFind that reloads the web view on ACTION_REFRESH_WEBVIEW.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.walkersoft.common.utils.AppUtils;

class WebViewRefreshReceiver extends BroadcastReceiver {
	final FragmentMyFind find;

	WebViewRefreshReceiver(FragmentMyFind find) {
		this.find = find;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("ACTION_REFRESH_WEBVIEW")) {
				// The error view is hidden and the web view shown only when a network is
				// connected; the current URL is reloaded either way.
				if (AppUtils.isNetworkConnected()) { // 当网络恢复时
					find.networkErrorView.setVisibility(View.GONE);
					find.webView.setVisibility(View.VISIBLE);
				}
				find.loadUrl(find.webView.getUrl());
			}
	}
}
