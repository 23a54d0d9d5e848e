package com.belvaza.imnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvaza.imnew.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 会话列表：第一行是通讯录入口，其后每行一个会话（名称、最新消息和时间）
 */
public class ConversationAdapter extends BaseAdapter {
	private final Context context;
	private final List<Conversation> conversations;
	private AdapterView.OnItemLongClickListener longClickListener;
	private View.OnClickListener contactsClickListener;

	public ConversationAdapter(Context context, List<Conversation> conversations) {
		this.context = context;
		this.conversations = conversations;
	}

	public void setOnConversationLongClickListener(AdapterView.OnItemLongClickListener listener) {
		longClickListener = listener;
	}

	public void setOnContactsClickListener(View.OnClickListener listener) {
		contactsClickListener = listener;
	}

	@Override
	public int getCount() {
		return conversations.size() + 1;
	}

	/** 第 0 行（通讯录）没有会话，返回 null */
	@Override
	public Object getItem(int position) {
		return position == 0 ? null : conversations.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((AdapterView<?>) parent).setOnItemLongClickListener(longClickListener);
		TextView name = (TextView) convertView.findViewById(android.R.id.text1);
		TextView summary = (TextView) convertView.findViewById(android.R.id.text2);
		if (position == 0) {
			name.setText("通讯录");
			summary.setText("联系人和群组");
			convertView.setOnClickListener(contactsClickListener);
		} else {
			Conversation conv = conversations.get(position - 1);
			long time = conv.getLastMessageTime();
			name.setText(conv.getName());
			summary.setText(time == 0 ? conv.getLastMessageSummary() : conv.getLastMessageSummary() + "  "
					+ new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time * 1000)));
		}
		return convertView;
	}
}
