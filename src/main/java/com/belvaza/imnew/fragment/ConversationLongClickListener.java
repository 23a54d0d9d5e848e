/*
 * Long-press handler that removes the pressed conversation from the fragment by its peer id alone.
 */
package com.belvaza.imnew.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.imnew.model.Conversation;

/** 长按会话删除该会话 */
class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
	final WXConversationFragment fragment;

	ConversationLongClickListener(WXConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Conversation conv = (Conversation) fragment.adapter.getItem(position);
		// The contacts row returns false so the press is not consumed; a real conversation returns
		// true once removal is requested.
		if (conv == null) {
			return false;
		}
		fragment.removeConversationByPeer(conv.getPeer());
		return true;
	}
}
