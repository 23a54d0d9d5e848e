/*
 * Request body for the fixed method code APP_CLICK_LOG, with a single appid string set before
 * sending.
 */
package com.belvaza.rest.entities.index;

import com.walkersoft.mobile.client.request.RequestData;

public class SubAppClickLogReqData extends RequestData {
	private String appid;

	@Override
	public String getRequestMethod() {
		return "APP_CLICK_LOG";
	}

	public String getAppid() { return appid; }
	public void setAppid(String appid) { this.appid = appid; }
}
