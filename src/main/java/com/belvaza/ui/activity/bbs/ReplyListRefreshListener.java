/*
 * Pull-to-refresh zeroes lastReplyId so ReplyListCallback replaces the list from the first reply;
 * load-more keeps the cursor so the new page is appended.
 */
package com.belvaza.ui.activity.bbs;

import com.walkersoft.common.view.XListView;

/**
 * 该监听器用于监听回复列表的刷新和加载更多事件。
 */
class ReplyListRefreshListener implements XListView.RefreshListener
{
	final BbsNoteDetailActivity activity;
	
	ReplyListRefreshListener(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onRefresh()
    {
    	//当回复列表刷新时，应该从第一条回复开始获取
        activity.lastReplyId = 0L;
        activity.loadReplies(activity.noteId);
    }

	@Override
    public void onLoadMore()
    {
    	activity.loadReplies(activity.noteId);
    }
}
