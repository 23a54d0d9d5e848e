/*
 * Applies a fetched reply page to the activity. The first page replaces the adapter's list and
 * later pages are appended, with lastReplyId as the paging cursor. Footer hints, load-more, a
 * delayed scroll and a pending selection are then settled.
 */
package com.belvaza.ui.activity.bbs;

import android.os.Handler;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.RemoteAccessorException;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;
import com.belvaza.rest.entities.bbs.BbsReplayListResponse;
import com.belvaza.rest.entities.bbs.BbsReplayListResult;

/**
 * 回复列表获取任务的结束回调。
 */
class ReplyListCallback extends TextTaskCallback
{
	final BbsNoteDetailActivity activity;
	
	ReplyListCallback(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * 获取到回复列表信息之后回显给回复列表布局。
	 */
	protected void showReplyList(final BbsReplayListResult result)
	{
		activity.stopReplyLoading();
		// Replaced even when null; the delete callback later edits this result.
		activity.replyListResult = result;
		if(result != null)
		{
			if(result.getRows() != null && result.getRows().size() > 0){
				// A lastReplyId of 0 means a refresh, so the page replaces the list; afterwards
				// the last row's id becomes the cursor for the next load-more.
				if(activity.lastReplyId == 0){
					//从第一项开始获取回复列表，此时需要将数据源清空
					activity.replyAdapter.setReplyList(result);
				} else {
					//否则将获取到的列表追加到数据源后面
					activity.replyAdapter.addReplyList(result);
				}
				//记录当次获取到的最后一条回复的标识
				activity.lastReplyId = result.getRows().get(result.getRows().size() - 1).getId();
			}
			
			// Example: a page size of 20 with 20 rows enables load-more; 7 rows, or a zero or null
			// total, shows the no-more hint instead.
			if(result.getTotalCount() != null && result.getTotalCount() != 0
					&& result.getRows() != null && result.getRows().size() >= result.getPageSize()){
				//只有当前获取到的回复项数量大于等于该项请求的回复项数量（表明还有回复项没有获取出来），才显示加载更多按钮
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setFooterHint("没有更多评论了");
			}
			
			if(activity.pendingScroll){
				//延迟500毫秒后滚动到回复列表
				Handler handler = new Handler();
				handler.postDelayed(new ScrollToBottomTask(this), 500);
				// Cleared so the delayed scroll runs only once per request for it.
				activity.pendingScroll = false;
			}
		}
		if(activity.replyAdapter.getReplyCount() == 0)
		{
			//如果没任何回复项，判断是笔记发帖者显示消息
			if(activity.replyAdapter.isAuthorOnly()){
				activity.listView.setFooterHint("这个楼主很懒╮(╯▽╰)╭，还没有发表过评论");
			} else {
				activity.listView.setFooterHint("暂无评论，抢个沙发");
			}
		}
		if(activity.pendingSelect){
			activity.pendingSelect = false;
			// The flag is cleared before selecting, so one filter change causes one jump.
			activity.listView.setSelection(activity.replyAdapter.getReplyStartIndex() + 2);
		}
		
		activity.onRepliesShown();
	}
	
	@Override
	protected ResponseData<BbsReplayListResult> createResponseData(
			String jsonData) {
		return new BbsReplayListResponse();
	}
	
	@Override
	public void error(RemoteAccessorException ex){
		super.error(ex);
		activity.handler.sendEmptyMessage(0);
	}
	
	@Override
	protected void failed(String result){
		super.failed(result);
		activity.stopReplyLoading();
	}
	
	@Override
	protected void success(Object result){
		showReplyList((BbsReplayListResult)result);
	}
}
