/*
 * Confirm handler for removing one group member, bound to the grid position captured when the
 * dialog was built. It dismisses the dialog, looks up the member at that position and sends a
 * one-element id list to the group manager with a RemoveMemberCallback.
 */
package com.belvaza.imnew.activity;

import android.view.View;

import com.tencent.TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

class RemoveMemberClickListener implements View.OnClickListener {
	final int position;
	final WXCgroupOperateyActivity activity;

	RemoveMemberClickListener(WXCgroupOperateyActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
		// The member is read from the adapter only now, so the list must not change between
		// opening the dialog and confirming.
		TIMGroupMemberInfo delMember = (TIMGroupMemberInfo) activity.memberAdapter.getItem(position);
		List<String> users = new ArrayList<>();
		users.add(delMember.getUser());
		activity.groupManager.deleteGroupMembers(activity.groupInfo.getIdentify(), users, new RemoveMemberCallback(this));
	}
}
