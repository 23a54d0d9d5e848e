package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NfcLkReceiver extends BroadcastReceiver {
	final FragmentHomeNew homeNew;

	NfcLkReceiver(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_LK_SUCCESS".equals(intent.getAction())) {
			homeNew.refreshEcardState();
		}
	}
}
