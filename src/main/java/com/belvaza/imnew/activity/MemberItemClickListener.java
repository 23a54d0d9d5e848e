/*
 * Routes taps on the group member grid to a removal prompt, adding members, delete mode or a
 * member's page, depending on adapter state. In delete mode, a tap asks to remove that member
 * unless it is the logged-in user. Otherwise the trailing cells act as controls: two for an owner
 * (add, then edit) and one for others (add). Every other cell opens the member's page.
 */
package com.belvaza.imnew.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.TIMGroupMemberInfo;
import com.belvaza.utils.AppLogger;

class MemberItemClickListener implements AdapterView.OnItemClickListener {

	final WXCgroupOperateyActivity activity;

	MemberItemClickListener(WXCgroupOperateyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		AppLogger.debug("点击位置：" + position);
		if (activity.memberAdapter.isDeleteMode()) {
			AppLogger.debug("删除成员：" + position);
			TIMGroupMemberInfo member = (TIMGroupMemberInfo) activity.memberAdapter.getItem(position);
			// 点击的成员不是自己时才进行删除操作，否则不做任何操作
			if (!member.getUser().equals(String.valueOf(activity.loginUser.getId()))) {
				activity.showDeleteMemberDialog(position);
			}
		} else if (activity.memberAdapter.isOwner()) {
			// For an owner the last two positions are control cells: with a count of 10, position
			// 8 adds members and 9 enters delete mode.
			if (position == activity.memberAdapter.getCount() - 2) {
				AppLogger.debug("添加成员：" + position);
				// 打开好友列表添加群成员
				WXCgroupCreateyActivity.start(activity, activity.groupInfo.getIdentify(), 0);
			} else if (position == activity.memberAdapter.getCount() - 1) {
				AppLogger.debug("编辑模式：" + position);
				activity.memberAdapter.setDeleteMode(true);
				// The grid must be redrawn to show delete mode; after that, the next tap takes the
				// first branch.
				activity.memberAdapter.notifyDataSetChanged();
			} else {
				AppLogger.debug("个人主页：" + position);
				activity.openMemberHome(position);
			}
		} else {
			if (position == activity.memberAdapter.getCount() - 1) {
				AppLogger.debug("添加成员：" + position);
				// 打开好友列表添加群成员
				WXCgroupCreateyActivity.start(activity, activity.groupInfo.getIdentify(), 0);
			} else {
				AppLogger.debug("个人主页：" + position);
				activity.openMemberHome(position);
			}
		}
	}
}
