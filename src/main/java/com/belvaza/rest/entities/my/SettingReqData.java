/*
 * Request body for settings calls. The constructor fixes the method code and mobile, while
 * captcha, password and sex are set per call and stay null otherwise.
 */
package com.belvaza.rest.entities.my;

import com.walkersoft.mobile.client.request.RequestData;

/** 设置界面的请求（验证码、改密码、改手机号、改性别），由方法码区分 */
public class SettingReqData extends RequestData {
	private final String method;
	/**
	 * It has no setter, so the mobile given at construction is the only value it ever holds.
	 */
	private String mobile;
	private String captcha;
	private String password;
	private String sex;

	public SettingReqData(String method, String mobile) {
		this.method = method;
		this.mobile = mobile;
	}

	@Override
	public String getRequestMethod() { return method; }
	public String getMobile() { return mobile; }
	public String getCaptcha() { return captcha; }
	public void setCaptcha(String captcha) { this.captcha = captcha; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
}
