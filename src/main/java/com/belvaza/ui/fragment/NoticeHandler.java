/*
 * Empty Handler; the FragmentMessage argument is ignored.
 */
package com.belvaza.ui.fragment;

import android.os.Handler;

/** The handler of FragmentMessage; nothing in the code sends it a message. */
class NoticeHandler extends Handler {
	NoticeHandler(FragmentMessage message) {
	}
}
