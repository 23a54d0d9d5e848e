/*
 * Logs the user out from the settings screen. It closes the dialog and the activity, logs out at
 * application level, and clears unread counts, app state and user data. Then auto-login is
 * switched off and saved, push is stopped, and the stored login user is set to null.
 */
package com.belvaza.ui.activity.mysetting;

import android.view.View;

import com.belvaza.push.PushUtils;
import com.belvaza.rest.sync.NoReadCountSync;
import com.belvaza.support.SystemApplication;
import com.belvaza.utils.LoginStateManager;

/**
 * 注销按钮点击监听器
 * 
 * @filename: com.belvaza.ui.activity.mysetting.LogoutClickListener.java
 * @description: 监听器
 */
class LogoutClickListener implements View.OnClickListener {

	final SettingAppActivity activity;
	
	
	LogoutClickListener(SettingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		activity.finishActivity();
		SystemApplication.logout(activity);
		NoReadCountSync.getInstance().clear();

		activity.cleanAndExitApp();
		activity.clearUserData();
		// A fresh LoginStateManager is made here, so auto-login is set false and written with
		// save() in one pass.
		LoginStateManager loginStateManager = new LoginStateManager(activity);
		loginStateManager.setAutoLogin(false);
		loginStateManager.save();
		// 注销
		PushUtils.getInstance().stop();
		activity.getApplicationPreference().setLoginUser(null);
	}

}
