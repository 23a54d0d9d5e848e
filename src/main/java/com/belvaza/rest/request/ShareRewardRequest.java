/*
 * A request body that also sends itself. submit stores the type, then hands the method code, the
 * toJsonString result and a fresh ShareRewardCallback to the RemoteAccessor bean.
 */
package com.belvaza.rest.request;

import com.walkersoft.mobile.client.request.RequestData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;

/**
 * 分享奖励：分享成功后告诉服务端，type 0 为分享笔记，1 为分享应用。
 */
public class ShareRewardRequest extends RequestData {
	private int type;

	@Override
	public String getRequestMethod() { return "SHARE_REWARD"; }
	public int getType() { return type; }

	public void submit(int type) {
		this.type = type;
		BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class)
				.request(getRequestMethod(), null, toJsonString(), new ShareRewardCallback());
	}
}
