/*
 * After a card scan, refreshes FragmentHome's charge view whatever the scan result; the normal
 * flag is not read.
 */
package com.belvaza.ui.fragment;

import com.belvaza.common.ScanHelper;

class EcardStateCallback implements ScanHelper.Callback {
	final FragmentHome home;

	EcardStateCallback(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onScanned(boolean normal) {
		home.updateChargeView();
	}
}
