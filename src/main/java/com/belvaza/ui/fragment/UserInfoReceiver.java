package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvaza.support.SystemApplication;

class UserInfoReceiver extends BroadcastReceiver {
	final FragmentHome home;

	UserInfoReceiver(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("com.belvaza.ui.activity.mysetting.userinfo_change".equals(intent.getAction())) {
			home.refreshUserInfo();
		} else if (SystemApplication.BROADCAST_ACTION.equals(intent.getAction())) {
			home.requestIndex();
		}
	}
}
