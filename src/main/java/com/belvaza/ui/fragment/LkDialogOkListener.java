/*
 * OK button listener that dismisses FragmentHome's signSuccessDialog, which must already exist
 * when tapped.
 */
package com.belvaza.ui.fragment;

import android.view.View;

class LkDialogOkListener implements View.OnClickListener {
	final FragmentHome home;

	LkDialogOkListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		home.signSuccessDialog.dismiss();
	}
}
