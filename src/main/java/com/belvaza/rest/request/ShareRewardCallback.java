/*
 * Package-private callback created for each ShareRewardRequest.submit; createResponseData ignores
 * the text and always returns a new DefaultResponseData.
 */
package com.belvaza.rest.request;

import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.DefaultResponseData;
import com.belvaza.rest.task.RestResponseCallback;

/**
 * 分享奖励的应答：成功不提示，服务端拒绝时提示其信息。
 */
class ShareRewardCallback extends RestResponseCallback {

	@Override
	protected ResponseData<?> createResponseData(String text) {
		return new DefaultResponseData();
	}
}
