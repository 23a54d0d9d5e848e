/*
 * Parses the user-notes response into a BbsInfoResult array and hands it to FragmentBbs.showNotes.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.bbs.BbsInfoResult;

/** The notes of one user, shown by FragmentBbs */
class BbsNotesCallback extends TextTaskCallback {
	final FragmentBbs bbs;

	BbsNotesCallback(FragmentBbs bbs) {
		this.bbs = bbs;
	}

	@Override
	protected void success(Object data) {
		// The cast matches the array type declared in createResponseData.
		bbs.showNotes((BbsInfoResult[]) data);
	}

	@Override
	protected ResponseData<BbsInfoResult[]> createResponseData(String jsonData) {
		return new ResponseData<BbsInfoResult[]>(BbsInfoResult[].class);
	}
}
