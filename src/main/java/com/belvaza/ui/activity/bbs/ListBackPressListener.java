package com.belvaza.ui.activity.bbs;

import android.view.View;

import com.walkersoft.common.view.XListView;

/**
 * Handles back presses on the {@link XListView}: while the extra panel or the
 * input is active it is closed and the back press is consumed.
 */
class ListBackPressListener implements XListView.BackPressListener
{
	final BbsNoteDetailActivity activity;
	
	ListBackPressListener(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onBackPress()
	{
		// Any one of these counts as open input: visible panel, active input, or a tag still set
		// on the input view.
		if (activity.extraPanel.getVisibility() == View.VISIBLE || activity.isInputActive() || activity.inputView.getTag() != null) {
			activity.closeInput();
			return true;
		}
		// Returning false lets the list handle back normally.
		return false;
	}
}
