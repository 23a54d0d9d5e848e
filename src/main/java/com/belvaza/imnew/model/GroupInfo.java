/*
 * Single shared instance that treats a group id as joined when the TIM manager returns cached info
 * for it.
 */
package com.belvaza.imnew.model;

import com.tencent.TIMManager;

/** 当前用户的群列表 */
public class GroupInfo {
	private static final GroupInfo INSTANCE = new GroupInfo();

	public static GroupInfo getInstance() {
		return INSTANCE;
	}

	public boolean isInGroup(String groupId) {
		return TIMManager.getInstance().getGroup(groupId) != null;
	}
}
