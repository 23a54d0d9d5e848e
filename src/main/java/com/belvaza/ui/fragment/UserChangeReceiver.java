package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;

class UserChangeReceiver extends BroadcastReceiver {
	final FragmentHomeNew homeNew;

	UserChangeReceiver(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.belvaza.ui.activity.mysetting.userinfo_change".equals(intent.getAction())) {
			homeNew.loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
			homeNew.refreshEcardState();
		} else if (SystemApplication.BROADCAST_ACTION.equals(intent.getAction())) {
			homeNew.requestIndexData();
		}
	}
}
