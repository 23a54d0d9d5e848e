/*
 * Request body with a caller-given method code. userId is a boxed Long, so it stays null rather
 * than 0 unless set.
 */
package com.belvaza.rest.entities.my;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 我的页面的请求：接口代码由调用方给出；userId 只有查某个用户的帖子时需要。
 */
public class MyReqData extends RequestData {
	private final String method;
	private Long userId;

	public MyReqData(String method) {
		this.method = method;
	}

	@Override
	public String getRequestMethod() { return method; }
	public Long getUserId() { return userId; }
	public void setUserId(Long userId) { this.userId = userId; }
}
