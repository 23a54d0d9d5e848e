/*
 * Forwards BLE card info to the home fragment that built it. Each constructor sets exactly one of
 * home and homeNew, and onLkInfo calls that one.
 */
package com.belvaza.ui.fragment;

import com.belvaza.third.fzinfolkble.BleNfcManager;

class BleLkCallback implements BleNfcManager.Callback {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	BleLkCallback(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	BleLkCallback(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	public void onLkInfo(String title, String json) {
		if (home != null) {
			home.handleLkInfo(title, json);
		} else {
			homeNew.handleLkResult(title, json);
		}
	}
}
