package com.belvaza.ui.fragment;

import android.content.DialogInterface;

class DownloadDialogCancelListener implements DialogInterface.OnCancelListener {
	final FragmentHome home;

	DownloadDialogCancelListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (home.downloadTask != null) {
			home.downloadTask.cancel(true);
		}
	}
}
