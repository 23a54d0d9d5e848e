/*
 * Turns click events into operation log rows: every public method maps its arguments onto
 * record(), which stores a type-1 entry under the current user's id.
 */
package com.belvaza.utils;

import android.content.Context;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.db.OperationLogDao;
import com.belvaza.rest.entities.login.LoginUserResult;

/**
 * 点击统计：每次点击写一条操作日志（类型 1），记在当前登录用户名下（未登录为 0）。
 */
public final class ClickStatistics {

	private ClickStatistics() {
	}

	public static void onEvent(Context context, String label) {
		// The module is the calling screen's simple class name.
		record(label, context.getClass().getSimpleName(), null);
	}

	public static void recordSignIn(Context context) {
		record("签到", "我的", null);
	}

	public static void recordPayWay(Context context, String payWay, int amount) {
		// The amount goes into the log field as decimal text, so 500 is stored as "500".
		record(payWay, "支付方式", String.valueOf(amount));
	}

	public static void recordChargeSuccessClick(Context context, String label) {
		record(label, "充值成功", null);
	}

	public static void recordChooseCardClick(Context context, String label) {
		record(label, "选择卡片", null);
	}

	private static void record(String operateDesc, String clickModule, String log) {
		// A missing user bean logs under id 0 instead of failing.
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		new OperationLogDao().saveLog(String.valueOf(user != null ? user.getId() : 0), System.currentTimeMillis(), 1,
				"", operateDesc, clickModule, log);
	}
}
