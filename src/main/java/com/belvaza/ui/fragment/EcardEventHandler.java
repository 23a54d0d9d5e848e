/*
 * Handles the charge button. It opens EcardChargePayJineActivity when the login user has recharge
 * or third-party pay enabled. Otherwise it shows a toast saying the school has not opened this
 * feature yet.
 */
package com.belvaza.ui.fragment;

import android.content.Intent;

import com.belvaza.ui.activity.ecard.EcardChargePayJineActivity;
import com.belvaza.ui.widget.ToastHelper;

class EcardEventHandler implements HomeEcarView.EcardListener {
	final FragmentHomeNew homeNew;

	EcardEventHandler(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	public void onCharge() {
		if (homeNew.loginUser.isHasRecharge() || homeNew.loginUser.isHaveThirdPay()) {
			homeNew.startActivity(new Intent(homeNew.getActivity(), EcardChargePayJineActivity.class));
		} else {
			ToastHelper.show(homeNew.getActivity(), "本校尚未开通此功能，敬请期待~");
		}
	}
}
