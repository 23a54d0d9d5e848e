/*
 * Delayed task posted by ReplyListCallback that scrolls the owning activity to its replies.
 */
package com.belvaza.ui.activity.bbs;

class ScrollToBottomTask implements Runnable
{
	final ReplyListCallback owner;
	
	ScrollToBottomTask(ReplyListCallback owner)
	{
		this.owner = owner;
	}
	
	public void run()
	{
		owner.activity.scrollToReplies();
	}
}
