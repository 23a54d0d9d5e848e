// Stand-in for the WQ Bluetooth card reader (a device): keeps the registered callback and hands it the collection JSON the reader gives.
package com.belvaza.third.nfc.ble.wq;

import android.content.Context;

public class WqNfcManager {

	public interface Callback {
		/** requestId: the reader's request; json: the collection records (BelvaZaLKInfoBean) */
		void onLkResult(String requestId, String json);
	}

	static Callback callback;
	private Callback mine;

	public WqNfcManager(Context context) {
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
	public static void deliver(String requestId, String json) {
		if (callback != null) {
			callback.onLkResult(requestId, json);
		}
	}
}
