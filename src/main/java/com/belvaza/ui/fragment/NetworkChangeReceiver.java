/*
 * Turns connectivity broadcasts into an app-wide ACTION_REFRESH_WEBVIEW broadcast.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/** 网络变化：网络恢复时通知发现页刷新（ACTION_REFRESH_WEBVIEW） */
class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Skips the sticky replay delivered at registration, and also skips broadcasts where
		// EXTRA_NO_CONNECTIVITY is true, meaning the network was lost.
		if (!isInitialStickyBroadcast() && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
			context.sendBroadcast(new Intent("ACTION_REFRESH_WEBVIEW"));
		}
	}
}
