/*
 * Lists group members followed by action cells. getCount and getView share one rule: positions
 * below dataList.size() are members, the next one is ＋ and the one after is －. So non-owners never
 * reach the － cell, and delete mode leaves only members, each marked ×.
 */
package com.belvaza.imnew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.TIMGroupMemberInfo;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

import java.util.List;

/** 群成员格子：成员之后群主有“添加”“删除”两格，其他成员只有“添加”；删除模式下只有成员 */
public class GroupMemberAdapter extends BaseListAdapter<TIMGroupMemberInfo> {
	private boolean owner;
	private boolean deleteMode;

	public GroupMemberAdapter(Context context) {
		super(context);
	}

	public void setMembers(List<TIMGroupMemberInfo> members, boolean owner) {
		this.owner = owner;
		setDataList(members);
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
		// Example: 5 members gives 7 cells for an owner, 6 for a plain member and 5 in delete
		// mode.
		return dataList.size() + (deleteMode ? 0 : owner ? 2 : 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		int size = dataList.size();
		text.setText(position < size ? dataList.get(position).getNameCard() + (deleteMode ? " ×" : "")
				: position == size ? "＋" : "－");
		return text;
	}
}
