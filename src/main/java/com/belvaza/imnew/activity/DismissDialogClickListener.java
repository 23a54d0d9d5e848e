/*
 * Click handler that only dismisses the activity's current dialog, with no change to the group or
 * the screen.
 */
package com.belvaza.imnew.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final WXCgroupOperateyActivity activity;

	DismissDialogClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
