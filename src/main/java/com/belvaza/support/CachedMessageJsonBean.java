/*
 * Reads the summary from the ApplicationPreference bean on each call, so
 * SystemApplication.onCreate must already have registered that bean.
 */
package com.belvaza.support;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;

/**
 * 缓存的消息汇总 JSON（XXSY001Result），即配置中保存的消息汇总。
 */
public class CachedMessageJsonBean {

	public String getCachedJson() {
		return BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class).getMessageSummary();
	}
}
