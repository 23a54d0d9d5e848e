/*
 * Broadcast receiver created with a FragmentBbs; on each broadcast it looks for an integer
 * current-item extra.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BbsPageReceiver extends BroadcastReceiver {
	final FragmentBbs bbs;

	BbsPageReceiver(FragmentBbs bbs) {
		this.bbs = bbs;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent or one without the extra is skipped; getIntExtra falls back to 0 if the
		// extra is not an int.
		if (intent != null && intent.hasExtra("BUNDLE_KEY_CURRENT_ITEM")) {
			intent.getIntExtra("BUNDLE_KEY_CURRENT_ITEM", 0);
		}
	}
}
