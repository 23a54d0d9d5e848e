/*
 * Completes a sex change after the server accepts it. It writes the chosen value into the login
 * user taken from the bean factory, saves that user through the application preference, then sends
 * a user-info-changed broadcast and shows a toast.
 */
package com.belvaza.ui.activity.mysetting;

import android.content.Intent;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.task.RestResponseCallback;

//修改性别回调：保存到登录用户并广播用户信息变化
class SexUpdateCallback extends RestResponseCallback {

	final SettingAppActivity activity;

	final String sex;

	SexUpdateCallback(SettingAppActivity activity, String sex) {
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	protected void success(Object object) {
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		user.setSex(sex);
		activity.getApplicationPreference().setLoginUser(user);
		// Sent after the preference is saved, so a receiver that reloads the login user reads the
		// new sex.
		activity.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
		activity.showToastMessage("性别已保存");
	}

	@Override
	protected ResponseData<DefaultResResult> createResponseData(String responseString) {
		return new DefaultResponseData();
	}

}
