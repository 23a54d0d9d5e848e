/*
 * Click handler that builds share data from a URI's query parameters and opens ShareActivity with
 * it.
 */
package com.belvaza.ui.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.share.ShareActivity;
import com.belvaza.ui.share.ShareService;

import java.util.Set;

class ShareClickListener implements View.OnClickListener {
	final FragmentMyFind find;
	final Set set;
	final Uri uri;
	final String url;

	ShareClickListener(FragmentMyFind find, Set set, Uri uri, String url) {
		this.find = find;
		this.set = set;
		this.uri = uri;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		// 转到分享页面
		String shareTitle = "";
		String shareContent = "";
		// The image is always the default picture resource.
		Integer imageResId = R.drawable.icon_default_picture;
		// A parameter is read only if its name is in set; a missing, null or empty value falls
		// back to the fixed default title or content below.
		if (set.contains("ncptitle")) {
			shareTitle = uri.getQueryParameter("ncptitle");
		}
		if (set.contains("ncpcontent")) {
			shareContent = uri.getQueryParameter("ncpcontent");
		}
		if (TextUtils.isEmpty(shareTitle)) {
			shareTitle = "嗨，我在玩校发现了一个好东西，你也来看看吧";
		}
		if (TextUtils.isEmpty(shareContent)) {
			shareContent = "来自玩校App的分享";
		}

		// The URL from the constructor is shared as it is, whatever the URI parameters hold.
		ShareService.ShareBean bean = new ShareService.ShareBean(shareTitle, shareContent, url,
				imageResId);
		find.startActivity(ShareActivity.createIntent(find.getContext(), bean));
	}
}
