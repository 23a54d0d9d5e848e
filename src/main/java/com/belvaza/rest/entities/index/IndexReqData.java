package com.belvaza.rest.entities.index;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 首页信息请求
 */
public class IndexReqData extends RequestData {
	@Override
	public String getRequestMethod() {
		return "INDEX";
	}
}
