/*
 * Pull-to-refresh handler for FragmentMyFind that refuses every refresh.
 */
package com.belvaza.ui.fragment;

import android.view.View;

import com.pulltorefresh.PtrFrameLayout;
import com.pulltorefresh.PtrHandler;

class PullRefreshHandler implements PtrHandler {
	final FragmentMyFind find;

	PullRefreshHandler(FragmentMyFind find) {
		this.find = find;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame,
			View content, View header) {
		// Returning false reports that the content cannot be pulled to refresh, and onRefreshBegin
		// is left empty.
		return false;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {

	}
}
