/*
 * Tapping the card error view rescans the card state, and EcardStateCallback then refreshes
 * FragmentHome's charge view.
 */
package com.belvaza.ui.fragment;

import android.view.View;

class EcardErrorClickListener implements View.OnClickListener {
	final FragmentHome home;

	EcardErrorClickListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onClick(View v) {
		home.ecardStatusChecker.scan(new EcardStateCallback(home));
	}
}
