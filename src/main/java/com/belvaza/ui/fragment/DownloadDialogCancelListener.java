/*
 * Also cancels the download when the dialog itself is cancelled, by reusing onClick; the which
 * value 0 is not read there.
 */
package com.belvaza.ui.fragment;

import android.content.DialogInterface;

class DownloadDialogCancelListener extends DownloadCancelClickListener implements DialogInterface.OnCancelListener {

	DownloadDialogCancelListener(FragmentHome home) {
		super(home);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		onClick(dialog, 0);
	}
}
