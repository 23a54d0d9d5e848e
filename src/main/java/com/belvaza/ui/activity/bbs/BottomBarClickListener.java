/*
 * Any click on the bottom bar, whichever view it hits, scrolls the note detail to its replies.
 */
package com.belvaza.ui.activity.bbs;

import android.view.View;

class BottomBarClickListener implements View.OnClickListener
{
	final BbsNoteDetailActivity activity;
	
	BottomBarClickListener(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
    public void onClick(View view)
    {
    	activity.scrollToReplies();
    }
}
