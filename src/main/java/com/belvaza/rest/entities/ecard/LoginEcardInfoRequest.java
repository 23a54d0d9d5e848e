package com.belvaza.rest.entities.ecard;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 登录用户的一卡通信息（余额、卡状态）请求
 */
public class LoginEcardInfoRequest extends RequestData {
	@Override
	public String getRequestMethod() {
		return "S01004";
	}
}
