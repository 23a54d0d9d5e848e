/*
 * Handles the NFC LK request result for either home fragment; the constructor sets exactly one of
 * home and homeNew. FragmentHome shows the NfcLkResult itself. FragmentHomeNew gets a text message
 * followed by a card state refresh.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.NfcLkResult;
import com.belvaza.support.SystemApplication;

class NfcLkCallback extends TextTaskCallback {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	NfcLkCallback(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	NfcLkCallback(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	protected ResponseData<NfcLkResult> createResponseData(String text) {
		return new ResponseData<NfcLkResult>(NfcLkResult.class);
	}

	@Override
	protected void success(Object result) {
		if (home != null) {
			home.showNfcLkResult((NfcLkResult) result);
		} else {
			// The message is the dialog title from SystemApplication, a space, then the score.
			homeNew.showMessage(SystemApplication.getLkDialogTitle() + " " + ((NfcLkResult) result).getScore());
			homeNew.refreshEcardState();
		}
	}
}
