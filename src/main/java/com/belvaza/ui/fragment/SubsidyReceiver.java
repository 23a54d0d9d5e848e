package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SubsidyReceiver extends BroadcastReceiver {
	final FragmentHomeNew homeNew;

	SubsidyReceiver(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS".equals(intent.getAction())) {
			homeNew.refreshEcardState();
		}
	}
}
