/*
 * Handles the reply to a password change: on success it shows a toast on the owning activity and
 * then closes it, which returns the user to the previous screen.
 */
package com.belvaza.ui.activity.mysetting;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.task.RestResponseCallback;

//修改密码回调：提示后关闭界面
class ModifyPwdCallback extends RestResponseCallback {

	final ModifyPwdByCaptchaActivity activity;

	ModifyPwdCallback(ModifyPwdByCaptchaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void success(Object object) {
		activity.showToastMessage("密码修改成功");
		activity.finish();
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String responseString) {
		// The reply is always parsed as a DefaultResponseData, and responseString is not read
		// here.
		return new DefaultResponseData();
	}

}
