/*
 * Popup menu for one reply, with copy and report always shown. Delete appears only when the login
 * user wrote the reply or the note. Every item tap closes the popup and then passes the tapped
 * view on to ReplyMenuCallback.
 */
package com.belvaza.ui.activity.bbs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;

/**
 * 回复的菜单：复制、举报；回复者或楼主本人还可删除。
 */
class ReplyMenuPopup extends PopupWindow implements View.OnClickListener
{
	final ReplyMenuCallback callback;

	ReplyMenuPopup(BbsNoteDetailActivity activity, BbsInfoResult note, BbsReplayItemInfo reply, ReplyMenuCallback callback)
	{
		// -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height; focusable true makes the menu
		// take touches.
		super(LayoutInflater.from(activity).inflate(R.layout.popup_reply_menu, null), -1, -2, true);
		this.callback = callback;
		long me = activity.loginUserId();
		View delete = getContentView().findViewById(R.id.share_delete);
		// Compares login id against both the reply's author and the note's author; either match
		// shows delete.
		delete.setVisibility(me == reply.getUserId() || me == note.getUserId() ? View.VISIBLE : View.GONE);
		delete.setOnClickListener(this);
		getContentView().findViewById(R.id.share_copy).setOnClickListener(this);
		getContentView().findViewById(R.id.share_warn).setOnClickListener(this);
	}

	void showAt(View view)
	{
		// Drops down below the tapped view.
		showAsDropDown(view);
	}

	@Override
	public void onClick(View view)
	{
		// Dismissed before the action runs, so the menu is already gone when a toast or request
		// follows.
		dismiss();
		callback.onClick(view);
	}
}
