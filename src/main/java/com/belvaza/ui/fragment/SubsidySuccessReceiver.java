/*
 * Subclass of LkSuccessReceiver that keeps its onReceive and only replaces the action it accepts.
 */
package com.belvaza.ui.fragment;

/** 补助领取成功：同领款成功，刷新卡片 */
class SubsidySuccessReceiver extends LkSuccessReceiver {

	SubsidySuccessReceiver(FragmentHome home) {
		super(home);
		// Assigned after super(), so it overwrites the parent's default action.
		action = "cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS";
	}

	SubsidySuccessReceiver(FragmentHomeNew homeNew) {
		super(homeNew);
		action = "cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS";
	}
}
