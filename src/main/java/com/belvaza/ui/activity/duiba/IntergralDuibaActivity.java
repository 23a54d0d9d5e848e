/*
 * Opens the URL from the "url" extra in a full-screen WebView with JavaScript on. createIntent is
 * the way to build the launching intent.
 */
package com.belvaza.ui.activity.duiba;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvaza.ui.common.AppBaseActivity;

/** 积分商城：在网页中打开服务端给出的地址 */
public class IntergralDuibaActivity extends AppBaseActivity {

	public static Intent createIntent(Context context, String url) {
		return new Intent(context, IntergralDuibaActivity.class).putExtra("url", url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
