/*
 * One-shot layout listener: after a global layout pass it reselects the stored tab, then
 * unregisters itself from remindLayout's observer so it does not run on later layouts.
 */
package com.belvaza.ui.fragment;

import android.view.ViewTreeObserver;

class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final FragmentMessageMenu menu;

	MenuLayoutListener(FragmentMessageMenu menu) {
		this.menu = menu;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		menu.selectTab(menu.selectedMenu);
		menu.remindLayout.getViewTreeObserver().removeGlobalOnLayoutListener(
				this);
	}
}
