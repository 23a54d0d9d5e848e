/*
 * Click handler that closes the group-operation activity's shared dialog and leaves the activity
 * itself open.
 */
package com.belvaza.imnew.activity;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	final WXCgroupOperateyActivity activity;

	CancelDialogClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
