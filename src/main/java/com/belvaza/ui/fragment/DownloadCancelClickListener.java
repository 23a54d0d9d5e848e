/*
 * Dialog button handler that cancels FragmentHome's current download task; nothing happens when no
 * task is set.
 */
package com.belvaza.ui.fragment;

import android.content.DialogInterface;

class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	final FragmentHome home;

	DownloadCancelClickListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (home.downloadTask != null) {
			home.downloadTask.cancel(true);
		}
	}
}
