/*
 * Confirm handler for leaving a group: it dismisses the dialog first, then asks the activity to
 * quit the group by its identifier.
 */
package com.belvaza.imnew.activity;

import android.view.View;

class QuitGroupClickListener implements View.OnClickListener {
	final WXCgroupOperateyActivity activity;

	QuitGroupClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
		activity.quitGroup(activity.groupInfo.getIdentify());
	}
}
