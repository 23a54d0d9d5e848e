/*
 * Find tab hosting a web page. onInit configures the web view, pull-to-refresh and two receivers,
 * then loads the server's find page. Every loadUrl rebuilds the share button's listener from the
 * URL being loaded. The static reload reloads whatever page the live instance shows.
 */
package com.belvaza.ui.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pulltorefresh.PtrFrameLayout;
import com.walkersoft.common.utils.AppUtils;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.common.BaseFragment;

/** Find tab: the server's find page in a web view, its share button and a network-error view. */
public class FragmentMyFind extends BaseFragment {
	/**
	 * Set in onInit and cleared in onDestroy, so reload does nothing when no instance is alive.
	 */
	private static FragmentMyFind shown;
	WebView webView;
	View networkErrorView;
	private WebViewRefreshReceiver refreshReceiver;
	private final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my_find;
	}

	@Override
	protected void onInit() {
		shown = this;
		webView = (WebView) findView(R.id.find_webview);
		networkErrorView = findView(R.id.find_network_error);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view instead of handing it to a
		// browser.
		webView.setWebViewClient(new WebViewClient());
		((PtrFrameLayout) findView(R.id.find_ptr)).setPtrHandler(new PullRefreshHandler(this));
		refreshReceiver = new WebViewRefreshReceiver(this);
		getActivity().registerReceiver(refreshReceiver, new IntentFilter("ACTION_REFRESH_WEBVIEW"));
		getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// When offline at start, the error view replaces the web view, but the load below still
		// runs.
		if (!AppUtils.isNetworkConnected()) {
			networkErrorView.setVisibility(View.VISIBLE);
			webView.setVisibility(View.GONE);
		}
		loadUrl(null);
	}

	/** 重新加载当前页面（再次点击发现标签时） */
	public static void reload() {
		if (shown != null) {
			// getUrl can be null before any page has loaded, and loadUrl then falls back to the
			// find page.
			shown.loadUrl(shown.webView.getUrl());
		}
	}

	/** Loads url (the find page when empty); the share button shares that page. */
	void loadUrl(String url) {
		// Null and empty both count as empty; for a server URL S the page loaded is S/find.html.
		if (TextUtils.isEmpty(url)) {
			url = getAppContext().getServerUrl() + "/find.html";
		}
		Uri uri = Uri.parse(url);
		findView(R.id.find_share).setOnClickListener(new ShareClickListener(this, uri.getQueryParameterNames(), uri, url));
		webView.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(refreshReceiver);
		getActivity().unregisterReceiver(networkReceiver);
		shown = null;
	}
}
