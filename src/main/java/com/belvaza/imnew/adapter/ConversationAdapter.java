/*
 * Backs a conversation list whose position 0 is a fixed contacts entry and whose later positions
 * map to dataList index position minus one. getView relies on getItem returning null for row 0 to
 * choose between the contacts label with its click listener and a conversation's name and latest
 * summary.
 */
package com.belvaza.imnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvaza.imnew.model.Conversation;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

import java.util.List;

/** 会话列表：第一行是通讯录入口（getItem 为 null），其后每行一个会话的名称和最新消息 */
public class ConversationAdapter extends BaseListAdapter<Conversation> {
	private AdapterView.OnItemLongClickListener longClickListener;
	private View.OnClickListener contactsClickListener;

	public ConversationAdapter(Context context, List<Conversation> conversations) {
		super(context);
		dataList = conversations;
	}

	public void setOnConversationLongClickListener(AdapterView.OnItemLongClickListener listener) {
		longClickListener = listener;
	}

	public void setOnContactsClickListener(View.OnClickListener listener) {
		contactsClickListener = listener;
	}

	@Override
	public int getCount() {
		// One extra row for the contacts entry, so an empty list still shows 1 row.
		return dataList.size() + 1;
	}

	@Override
	public Conversation getItem(int position) {
		// Example: position 3 returns dataList.get(2).
		return position == 0 ? null : dataList.get(position - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		((AdapterView<?>) parent).setOnItemLongClickListener(longClickListener);
		Conversation conv = getItem(position);
		if (conv == null) {
			view.setText("通讯录");
			view.setOnClickListener(contactsClickListener);
		} else {
			view.setText(conv.getName() + "\n" + conv.getLastMessageSummary());
		}
		return view;
	}
}
