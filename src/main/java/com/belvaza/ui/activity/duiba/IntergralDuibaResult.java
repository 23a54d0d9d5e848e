/*
 * Bean holding the url field read from the reply.
 */
package com.belvaza.ui.activity.duiba;

/** 积分商城的登录地址 */
public class IntergralDuibaResult {
	private String url;

	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
