/*
 * Forwards menu selections from RemindLineaLayout to the fragment, selecting the tab and then
 * storing the position in selectedMenu, which MenuLayoutListener reselects after layout.
 */
package com.belvaza.ui.fragment;

import com.belvaza.ui.widget.RemindLineaLayout;

class MenuPositionListener implements RemindLineaLayout.MenuSelectedListener {
	final FragmentMessageMenu menu;

	MenuPositionListener(FragmentMessageMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onMenuSelected(int position) {
		menu.selectTab(position);
		menu.selectedMenu = position;
	}
}
