/*
 * Click handler that closes the dialog held by the given HomeMenuDialogView and does nothing else.
 */
package com.belvaza.ui.fragment;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HomeMenuDialogView view ;

    CancelClickListener(HomeMenuDialogView view) {
        this.view = view;
    }

	@Override
	public void onClick(View v) {
		view.dialog.dismiss();
	}
}
