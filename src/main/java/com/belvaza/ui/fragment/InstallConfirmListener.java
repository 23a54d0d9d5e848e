/*
 * Install dialog confirm button: shows FragmentHome's download dialog first, then starts
 * downloading the chosen SubApp.
 */
package com.belvaza.ui.fragment;

import android.content.DialogInterface;

import com.belvaza.rest.entities.index.SubApp;

class InstallConfirmListener implements DialogInterface.OnClickListener {
	final FragmentHome home;
	final SubApp subApp;

	InstallConfirmListener(FragmentHome home, SubApp subApp) {
		this.home = home;
		this.subApp = subApp;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		home.showDownloadDialog();
		home.downloadApp(subApp);
	}
}
