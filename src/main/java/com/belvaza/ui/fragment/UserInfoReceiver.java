/*
 * Keeps a home fragment in step with two broadcasts. A user info change refreshes user or card
 * state, and SystemApplication.BROADCAST_ACTION reloads the index. Exactly one of home and homeNew
 * is set by the constructor.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;

class UserInfoReceiver extends BroadcastReceiver {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	UserInfoReceiver(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	UserInfoReceiver(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.belvaza.ui.activity.mysetting.userinfo_change".equals(intent.getAction())) {
			if (home != null) {
				home.refreshUserInfo();
			} else {
				// Re-reads the LoginUserResult bean before refreshing, so the card state is built
				// from the user currently stored.
				homeNew.loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
				homeNew.refreshEcardState();
			}
		} else if (SystemApplication.BROADCAST_ACTION.equals(intent.getAction())) {
			if (home != null) {
				home.requestIndex();
			} else {
				homeNew.requestIndexData();
			}
		}
	}
}
