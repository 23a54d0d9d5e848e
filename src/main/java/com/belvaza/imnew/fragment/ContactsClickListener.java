/*
 * Forwards every click on the contacts entry to the fragment's openCatalogOrBind, whichever view
 * was clicked.
 */
package com.belvaza.imnew.fragment;

import android.view.View;

/** 通讯录入口：未绑定学生身份的用户先去绑定 */
class ContactsClickListener implements View.OnClickListener {
	final WXConversationFragment fragment;

	ContactsClickListener(WXConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.openCatalogOrBind();
	}
}
