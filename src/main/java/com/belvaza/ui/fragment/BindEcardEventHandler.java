/*
 * Opens card binding when the bind view's button is tapped. It starts from the fragment with
 * REQUEST_CODE_ECARD, so the fragment receives the result.
 */
package com.belvaza.ui.fragment;

import android.content.Intent;

import com.belvaza.ui.activity.ecard.EcardBindActivity;

class BindEcardEventHandler implements HomeBindEcarView.BindListener {
	final FragmentHomeNew homeNew;

	BindEcardEventHandler(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onBind() {
		homeNew.startActivityForResult(new Intent(homeNew.getActivity(), EcardBindActivity.class),
				FragmentHomeNew.REQUEST_CODE_ECARD);
	}
}
