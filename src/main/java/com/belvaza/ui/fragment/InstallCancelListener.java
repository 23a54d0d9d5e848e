package com.belvaza.ui.fragment;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnClickListener {
	final FragmentHome home;

	InstallCancelListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
