/*
 * Connects reply actions to the note detail activity: data changes repaint its reply adapter, a
 * reply's menu opens a popup at the tapped view, and a filter change reloads the replies.
 */
package com.belvaza.ui.activity.bbs;

import android.content.Context;
import android.view.View;

import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;
import com.belvaza.rest.entities.bbs.ReplyActionHandler;

class ReplyListAdapter extends ReplyActionHandler
{
	final BbsNoteDetailActivity activity;
	
	ReplyListAdapter(BbsNoteDetailActivity activity, Context context){
		super(context);
		this.activity = activity;
	}
	
	@Override
	protected void onDataChanged(){
		activity.replyAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onActionFinished(){
	}
	
	@Override
	public void showReplyMenu(View view, final BbsInfoResult note, final BbsReplayItemInfo reply, int position)
	{
		new ReplyMenuPopup(activity, note, reply, new ReplyMenuCallback(this, note, reply, position)).showAt(view);
	}
	
	@Override
	public void onFilterChanged(boolean enabled)
	{
		activity.replyAdapter.resetReplies();
		// The enabled flag is unused; pendingSelect makes ReplyListCallback jump to the reply
		// start once the refresh result arrives.
		activity.pendingSelect = true;
		activity.listView.startRefresh();
	}
}
