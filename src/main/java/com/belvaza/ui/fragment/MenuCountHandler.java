/*
 * Handler that, on any message, refreshes the message menu's remind badge: it adds the server
 * count from the cached JSON to the local unread count, then sets the remind type.
 */
package com.belvaza.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.db.provider.UnreadCountProvider;
import com.belvaza.rest.entities.message.XXSY001Result;
import com.belvaza.support.CachedMessageJsonBean;

class MenuCountHandler extends Handler {
	final FragmentMessageMenu menu;

	MenuCountHandler(FragmentMessageMenu menu) {
		this.menu = menu;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 检测后台的计数
		String json = BeanFactoryHelper.getBeanFactory().getBean(CachedMessageJsonBean.class).getCachedJson();
		// With no cached JSON the number is left unchanged; for example, a sumCount of 3 with 2
		// local unread shows 5.
		if (!TextUtils.isEmpty(json)) {
			XXSY001Result result = XXSY001Result.fromJson(json);
			// 获取本地消息数据
			int unreadCount = UnreadCountProvider.getUnreadCount();
			// 更新到UIs上
			menu.setRemindNumber(result.getSumCount() + unreadCount);
		}

		// 获取提醒类型
		int remindType = UnreadCountProvider.getRemindType();
		// The remind type is applied even when no JSON is cached.
		menu.setRemindType(remindType);
	}
}
