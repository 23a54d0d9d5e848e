/*
 * Action strings for broadcasts sent within the app; the class cannot be instantiated.
 */
package com.belvaza.ui.common;

/**
 * 应用内广播的 action
 */
public final class BroadcastActions {

	/** 会话列表有变化 */
	public static final String ACTION_CONVERSATION = "com.belvaza.action.CONVERSATION";

	private BroadcastActions() {
	}
}
