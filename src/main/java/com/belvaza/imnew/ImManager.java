package com.belvaza.imnew;

import android.content.Intent;

import com.tencent.TIMManager;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.common.BroadcastActions;

/** 即时通讯：以当前登录用户登录云通信（换了用户时重新加载会话），并通知会话列表刷新 */
public class ImManager {
	private static final ImManager INSTANCE = new ImManager();

	public static ImManager getInstance() {
		return INSTANCE;
	}

	public void refresh() {
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		String id = user == null ? null : String.valueOf(user.getId());
		if (id != null && !id.equals(TIMManager.getInstance().getLoginUser())) {
			TIMManager.getInstance().login(id);
			SystemApplication.getInstance().sendBroadcast(new Intent(BroadcastActions.ACTION_CONVERSATION));
		}
		RefreshEvent.getInstance().onRefresh();
	}
}
