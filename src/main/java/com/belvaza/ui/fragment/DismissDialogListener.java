/*
 * Click handler that dismisses FragmentMy's sign dialog when the view is pressed.
 */
package com.belvaza.ui.fragment;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final FragmentMy my;

	DismissDialogListener(FragmentMy my) {
		this.my = my;
	}

	@Override
	public void onClick(View v) {
		my.signDialog.dismiss();
	}
}
