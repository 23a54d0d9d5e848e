/*
 * Closes the mobile-change authentication activity's confirmation dialog on the cancel click,
 * without calling modifyMobile; the activity's dialog field must already be set.
 */
package com.belvaza.ui.activity.mysetting;

import android.view.View;

/**
 * Dialog取消按钮点击回调
 * 
 * @filename: com.belvaza.ui.activity.mysetting.CancelDialogClickListener.java
 * @description: 监听器
 */
class CancelDialogClickListener implements View.OnClickListener {
	
	final ModifyMobileAuthienActivity activity;
	
	
	CancelDialogClickListener(ModifyMobileAuthienActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
	}

}
