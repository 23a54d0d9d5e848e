/*
 * Acts on one reply after a tap in the reply menu: it copies the reply's text, reports it, or
 * deletes it. The note and reply are fixed at construction, and each action is passed on to the
 * detail activity through the adapter's activity.
 */
package com.belvaza.ui.activity.bbs;

import android.view.View;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;

/**
 * 回复菜单的点击：复制、举报或删除该回复。
 */
class ReplyMenuCallback implements View.OnClickListener
{
	final ReplyListAdapter adapter;
	final BbsInfoResult note;
	final BbsReplayItemInfo reply;

	ReplyMenuCallback(ReplyListAdapter adapter, BbsInfoResult note, BbsReplayItemInfo reply, int position)
	{
		this.adapter = adapter;
		this.note = note;
		this.reply = reply;
	}

	@Override
	public void onClick(View view)
	{
		// Ids other than the three menu items are ignored.
		int id = view.getId();
		if (id == R.id.share_copy) {
			adapter.activity.copyText(reply.getContent());
		} else if (id == R.id.share_warn) {
			// Report and delete pass both note and reply, so the request names the reply inside
			// its note.
			adapter.activity.reportContent(note, reply);
		} else if (id == R.id.share_delete) {
			adapter.activity.deleteContent(note, reply);
		}
	}
}
