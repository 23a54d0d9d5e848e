/*
 * Receives the outcome of a removal sent by RemoveMemberClickListener; failures are only logged,
 * and success makes the activity reload its member list.
 */
package com.belvaza.imnew.activity;

import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMValueCallBack;
import com.belvaza.utils.AppLogger;

import java.util.List;

class RemoveMemberCallback implements TIMValueCallBack {
	final RemoveMemberClickListener listener;

	RemoveMemberCallback(RemoveMemberClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onError(int code, String desc) {
		AppLogger.debug("删除群成员失败：" + desc);
	}

	@Override
	public void onSuccess(Object o) {
		// The SDK passes an untyped result; it is cast to the per-member result list, which is
		// never inspected.
		onRemoveSuccess((List<TIMGroupMemberResult>) o);
	}

	public void onRemoveSuccess(List<TIMGroupMemberResult> lstResult) {
		AppLogger.debug("删除群成员成功");
		listener.activity.refreshMembers();
	}
}
