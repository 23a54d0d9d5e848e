/*
 * Receives the note detail response and stores it on the activity. When it is non-null, primes the
 * reply adapter and starts the reply list refresh. Every failure path stops the note loading.
 */
package com.belvaza.ui.activity.bbs;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.RemoteAccessorException;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.rest.entities.bbs.BbsInfoResponseData;
import com.belvaza.rest.entities.bbs.BbsInfoResult;

/**
 * 笔记详情信息获取任务的结束回调。
 */
class NoteInfoCallback extends TextProgressTaskCallback
{
	final BbsNoteDetailActivity activity;
	
	NoteInfoCallback(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * 获取到笔记信息后回显笔记详情内容至界面。
	 */
	protected void showNoteInfo(final BbsInfoResult result)
	{
		activity.setHeadTitleSetClickListener(activity);
		// Stored even when null.
		activity.noteInfo = result;
		if(result != null){
			activity.replyAdapter.setNoteInfo(result);
			activity.replyAdapter.resetReplies();
			//笔记信息获取成功表示该笔记界面加载完成了，此时可以加载和显示评论列表了
			activity.listView.setPullRefreshEnable(true);
			activity.listView.startRefresh();
		}
	}
	
	@Override
	protected ResponseData<BbsInfoResult> createResponseData(String responseText)
	{
		return new BbsInfoResponseData();
	}
	
	@Override
	public void error(RemoteAccessorException e)
	{
		super.error(e);
		// Message 1 makes NoteDetailHandler stop note loading on its thread instead of calling it
		// here.
		activity.handler.sendEmptyMessage(1);
	}
	
	@Override
	protected void failed(String message)
	{
		super.failed(message);
		activity.stopNoteLoading();
	}
	
	@Override
	public boolean isServerFailed()
	{
		// Stops loading every time this is queried, before the superclass decides the answer.
		activity.stopNoteLoading();
		return super.isServerFailed();
	}
	
	@Override
	protected void success(Object result){
		showNoteInfo((BbsInfoResult)result);
	}
}
