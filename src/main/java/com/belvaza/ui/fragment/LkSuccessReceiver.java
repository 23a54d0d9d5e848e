/*
 * Refreshes a home fragment when a broadcast matching the action field arrives: FragmentHome
 * reloads user info, FragmentHomeNew refreshes its card state.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LkSuccessReceiver extends BroadcastReceiver {
	final FragmentHome home;
	final FragmentHomeNew homeNew;
	/**
	 * Not final, so a subclass can swap the accepted action; broadcasts with any other action are
	 * ignored.
	 */
	String action = "cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_LK_SUCCESS";

	LkSuccessReceiver(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	LkSuccessReceiver(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (action.equals(intent.getAction())) {
			if (home != null) {
				home.refreshUserInfo();
			} else {
				homeNew.refreshEcardState();
			}
		}
	}
}
