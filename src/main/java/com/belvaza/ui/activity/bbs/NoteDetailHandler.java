/*
 * Runs loading-stop calls on the looper of the thread that created it: what 0 stops reply loading,
 * what 1 stops note loading, and other values are ignored.
 */
package com.belvaza.ui.activity.bbs;

import android.os.Handler;
import android.os.Message;

class NoteDetailHandler extends Handler
{
	final BbsNoteDetailActivity activity;
	
	NoteDetailHandler(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
			case 0:
				activity.stopReplyLoading();
				return;
			case 1:
				activity.stopNoteLoading();
		}
	}
}
