package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SubsidySuccessReceiver extends BroadcastReceiver {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	SubsidySuccessReceiver(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	SubsidySuccessReceiver(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS".equals(intent.getAction())) {
			if (home != null) {
				home.refreshUserInfo();
			} else {
				homeNew.refreshEcardState();
			}
		}
	}
}
