/*
 * Callback for the sub-app click log request: the response parses into DefaultResponseData, no
 * success handling is added, and the FragmentHome argument is unused.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;

class SubAppClickLogCallback extends TextTaskCallback {
	SubAppClickLogCallback(FragmentHome home) {
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String text) {
		return new DefaultResponseData();
	}
}
