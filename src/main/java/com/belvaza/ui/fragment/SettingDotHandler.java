/*
 * Handler that, on any message, shows or hides the settings red dot and the new-version text
 * together.
 */
package com.belvaza.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SettingDotHandler extends Handler {

	final FragmentMy my;

	SettingDotHandler(FragmentMy my) {
		this.my = my;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The setting_dot flag is read when the message is handled, so the views follow the dot
		// configuration as it is at that moment.
		if (my.getAppContext().getDotConfig().setting_dot) {
			my.settingRedDot.setVisibility(View.VISIBLE);
			my.newVersionText.setVisibility(View.VISIBLE);
		} else {
			my.settingRedDot.setVisibility(View.GONE);
			my.newVersionText.setVisibility(View.GONE);
		}
	}

}
