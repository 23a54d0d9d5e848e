/*
 * Handles taps in the conversation list by looking up the tapped position in the fragment's
 * adapter. The contacts row yields null and is ignored, and only type 1 conversations open the
 * group operation screen for their peer.
 */
package com.belvaza.imnew.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.imnew.activity.WXCgroupOperateyActivity;
import com.belvaza.imnew.model.Conversation;

/** 点击群聊会话打开群资料（成员）页面 */
class ConversationItemClickListener implements AdapterView.OnItemClickListener {
	final WXConversationFragment fragment;

	ConversationItemClickListener(WXConversationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Conversation conv = (Conversation) fragment.adapter.getItem(position);
		if (conv != null && conv.getType() == 1) {
			WXCgroupOperateyActivity.start(fragment.getActivity(), conv.getPeer());
		}
	}
}
