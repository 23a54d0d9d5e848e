/*
 * Click handler that closes the whole group-operation activity when its view is tapped.
 */
package com.belvaza.imnew.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final WXCgroupOperateyActivity activity;

	FinishClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
