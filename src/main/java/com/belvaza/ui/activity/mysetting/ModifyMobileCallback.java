/*
 * Handles the server reply to a mobile-number change, using TextTaskCallback rather than
 * RestResponseCallback. On success it returns RESULT_OK to the caller, saves the new number and
 * finishes the activity. After that it logs out at application level, clears login data and saves
 * auto-login as off.
 */
package com.belvaza.ui.activity.mysetting;

import android.app.Activity;
import android.content.Intent;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.support.SystemApplication;
import com.belvaza.utils.LoginStateManager;

/**
 * 修改手机号回调
 * 
 * @filename: com.belvaza.ui.activity.mysetting.ModifyMobileCallback.java
 * @description: 回调
 */
class ModifyMobileCallback extends TextTaskCallback {
	
	final ModifyMobileActivity activity;
	
	/**
	 * The number sent in the request, kept here so it is saved only after the server reports
	 * success.
	 */
	final String newMobile;
	
	
	ModifyMobileCallback(ModifyMobileActivity activity, String newMobile) {
		this.activity = activity;
		this.newMobile = newMobile;
	}

	@Override
	protected void success(Object object) {
		onModifySuccess((DefaultResResult) object);
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String responseString) {
		return new DefaultResponseData();
	}
	
	protected void onModifySuccess(DefaultResResult resData) {
		Intent intent = new Intent();
		// The result intent carries no extras; the caller learns only that the change succeeded.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.saveMobile(newMobile);
		activity.finishActivity();

		SystemApplication.logout(activity);
		activity.cleanAndExitApp();
		activity.clearLoginData();
		LoginStateManager loginStateManager = new LoginStateManager(activity);
		loginStateManager.setAutoLogin(false);
		loginStateManager.save();
	}

}
