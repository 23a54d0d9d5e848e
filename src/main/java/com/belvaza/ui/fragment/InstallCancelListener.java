/*
 * Dialog button listener that only dismisses the dialog; the FragmentHome argument is not kept.
 */
package com.belvaza.ui.fragment;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnClickListener {
	InstallCancelListener(FragmentHome home) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
