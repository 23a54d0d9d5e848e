/*
 * Handler that, on any message, pushes per-category counts from the cached JSON into the message
 * list adapter.
 */
package com.belvaza.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.db.provider.UnreadCountProvider;
import com.belvaza.rest.entities.message.XXSY001Result;
import com.belvaza.support.CachedMessageJsonBean;

class MessageCountHandler extends Handler {
	final FragmentMessage message;

	MessageCountHandler(FragmentMessage message) {
		this.message = message;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 检测后台的计数
		String json = BeanFactoryHelper.getBeanFactory().getBean(CachedMessageJsonBean.class).getCachedJson();
		// Without cached JSON the adapter is not touched.
		if (!TextUtils.isEmpty(json)) {
			// Unlike the menu badge, nothing is summed: ecard, school, local unread and app notice
			// counts go to updateCounts as four separate values.
			XXSY001Result result = XXSY001Result.fromJson(json);
			// 获取本地消息数据
			int unreadCount = UnreadCountProvider.getUnreadCount();
			// 更新到UIs上
			message.messageAdapter.updateCounts(result.getEcardNumber(),
					result.getSchoolNumber(), unreadCount, result.getAppNoticeNum());
		}
	}
}
