package com.belvaza.imnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员格子：成员之后群主有“添加”“删除”两格，其他成员只有“添加”；删除模式下只有成员
 */
public class GroupMemberAdapter extends BaseAdapter {
	private final Context context;
	private List<TIMGroupMemberInfo> members = new ArrayList<>();
	private boolean owner;
	private boolean deleteMode;

	public GroupMemberAdapter(Context context) {
		this.context = context;
	}

	public void setMembers(List<TIMGroupMemberInfo> members, boolean owner) {
		this.members = members;
		this.owner = owner;
		notifyDataSetChanged();
	}

	public boolean isOwner() {
		return owner;
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		this.deleteMode = deleteMode;
	}

	@Override
	public int getCount() {
		return members.size() + (deleteMode ? 0 : owner ? 2 : 1);
	}

	/** 成员格子之外返回 null */
	@Override
	public Object getItem(int position) {
		return position < members.size() ? members.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView text = (TextView) convertView;
		if (position < members.size()) {
			text.setText(deleteMode ? members.get(position).getNameCard() + " ×" : members.get(position).getNameCard());
		} else {
			text.setText(position == members.size() ? "＋" : "－");
		}
		return text;
	}
}
