/*
 * Confirms a mobile-number change: it calls the activity's modifyMobile first and only then
 * cancels the dialog, so the dialog is still showing while that call runs.
 */
package com.belvaza.ui.activity.mysetting;

import android.view.View;

/**
 * 确认修改监听器
 * 
 * @filename: com.belvaza.ui.activity.mysetting.ConfirmDialogClickListener.java
 * @description: 监听器
 */
class ConfirmDialogClickListener implements View.OnClickListener {
	
	final ModifyMobileAuthienActivity activity;
	
	
	ConfirmDialogClickListener(ModifyMobileAuthienActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyMobile();
		activity.dialog.cancel();
	}

}
