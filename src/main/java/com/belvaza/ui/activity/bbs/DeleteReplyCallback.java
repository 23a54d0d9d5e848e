/*
 * Finishes a delete request. With no reply it reports the note deleted and closes the activity.
 * Otherwise it removes the reply from the hot and main reply lists, lowers the note's reply count
 * and refreshes the adapter.
 */
package com.belvaza.ui.activity.bbs;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;
import com.belvaza.rest.entities.bbs.BbsReplayListResult;

import java.util.List;

/**
 * 删除回复或笔记任务的回调。
 */
class DeleteReplyCallback extends TextProgressTaskCallback
{	
	/**
	 * 要删除的回复项。当不为空时，执行的是回复项删除任务；而当为空时，执行的是笔记删除任务。
	 */
	final BbsReplayItemInfo reply;
	
	final BbsNoteDetailActivity activity;
	
	/**
	 * 要删除的笔记信息。
	 */
	final BbsInfoResult note;
	
	DeleteReplyCallback(BbsNoteDetailActivity activity, final BbsReplayItemInfo reply, BbsInfoResult note)
	{
		this.activity = activity;
		this.reply = reply;
		this.note = note;
	}
	
	/**
	 * 当返回结果成功时从回复列表中删除相应的项，并自动更新回复列表，如果传入的回复项为空则当前activity退出。
	 */
	protected void removeReply(DefaultResResult result)
	{
		if(reply == null){
			activity.notifyNoteDeleted(note);
			activity.finish();
			return;
		}
		
		BbsReplayListResult all = activity.replyListResult.getHotReplyRows();
		if(all != null && all.getRows() != null){
			for(BbsReplayItemInfo info : all.getRows()){
				if(info.getId() == reply.getId()){
					all.getRows().remove(info);
					// Only the hot list's total count is lowered; the main list's total is left as
					// it is.
					all.setTotalCount(all.getTotalCount() - 1);
					// Leaving the loop right after remove avoids a ConcurrentModificationException
					// from continuing the for-each over the changed list.
					break;
				}
			}
		}
		
		List<BbsReplayItemInfo> allReplies = activity.replyListResult.getRows();
		if(allReplies != null){
			for(BbsReplayItemInfo info : allReplies){
				if(info.getId() == reply.getId()){
					allReplies.remove(info);
					break;
				}
			}
		}
		
		//笔记的回复总数减一
		activity.noteInfo.setReply(activity.noteInfo.getReply() - 1);
		
		// Example: a note count of 10 and a deleted reply with 3 sub-replies gives 10 - 1 - 3 = 6.
		if(reply.getReplySub() != null){
			//减去被删回复项的子回复总数
			activity.noteInfo.setReply(activity.noteInfo.getReply() - reply.getReplySub().getTotalCount());
		}
		
		// The adapter is handed the edited result before notifying, so the removed rows disappear.
		activity.replyAdapter.setReplyList(activity.replyListResult);
		
		activity.replyAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected ResponseData<DefaultResResult> createResponseData(
			String responseText) {
		return new DefaultResponseData();
	}
	
	@Override
	protected void success(Object result){
		removeReply((DefaultResResult)result);
	}
}
