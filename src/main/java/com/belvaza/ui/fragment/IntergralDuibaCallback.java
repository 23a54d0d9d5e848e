/*
 * Network callback that opens IntergralDuibaActivity on the URL returned by a successful request.
 * createResponseData supplies the response object, and success casts the parsed data to
 * IntergralDuibaResult before handing it to openDuibaPage.
 */
package com.belvaza.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.ui.activity.duiba.IntergralDuibaActivity;
import com.belvaza.ui.activity.duiba.IntergralDuibaResponse;
import com.belvaza.ui.activity.duiba.IntergralDuibaResult;
import com.belvaza.ui.common.AppBaseActivity;

class IntergralDuibaCallback extends TextProgressTaskCallback {
	final FragmentMy my;
	final AppBaseActivity activity;

	IntergralDuibaCallback(FragmentMy my, AppBaseActivity activity) {
		this.my = my;
		this.activity = activity;
	}

	@Override
	protected void success(Object data) {
		openDuibaPage((IntergralDuibaResult) data);
	}

	protected void openDuibaPage(IntergralDuibaResult data) {
		// Nothing is launched when the result is null or its URL is null or empty.
		if (data != null) {
			String url = data.getUrl();
			if (!TextUtils.isEmpty(url)) {
				Intent intent = IntergralDuibaActivity.createIntent(activity, url);
				activity.startActivity(intent);
			}
		}
	}

	@Override
	protected ResponseData<IntergralDuibaResult> createResponseData(String jsonData) {
		return new IntergralDuibaResponse();
	}

}
