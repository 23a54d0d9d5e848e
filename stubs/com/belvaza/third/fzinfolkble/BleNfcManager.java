// Stand-in for the Bluetooth (BLE) card reader (a device): keeps the registered callback and hands it the collection JSON the reader gives.
package com.belvaza.third.fzinfolkble;

import android.content.Context;

public class BleNfcManager {

	public interface Callback {
		/** title: what was read; json: the collection records (BelvaZaLKInfoBean) */
		void onLkInfo(String title, String json);
	}

	static Callback callback;
	private Callback mine;

	public BleNfcManager(Context context) {
	}

	public void register(Callback cb) {
		callback = mine = cb;
	}

	public void unregister() {
		if (callback == mine) {
			callback = null;
		}
	}

	/** What the reader does once it has read a card's collection records. */
	public static void deliver(String title, String json) {
		if (callback != null) {
			callback.onLkInfo(title, json);
		}
	}
}
