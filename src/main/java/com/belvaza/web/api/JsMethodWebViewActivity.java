/*
 * Shows a web page in a WebView with JavaScript on, taking the page address and the screen title
 * from intent extras.
 */
package com.belvaza.web.api;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 网页界面：打开 extra "webpath" 的网页，标题为 extra "title"。
 */
public class JsMethodWebViewActivity extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_js_webview);
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView rather than handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		String path = getIntent().getStringExtra("webpath");
		// Without the extra, the view stays blank.
		if (path != null) {
			webView.loadUrl(path);
		}
	}
}
