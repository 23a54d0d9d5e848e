package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LkSuccessReceiver extends BroadcastReceiver {
	final FragmentHome home;

	LkSuccessReceiver(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_LK_SUCCESS".equals(intent.getAction())) {
			home.refreshUserInfo();
		}
	}
}
