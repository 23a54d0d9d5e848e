/*
 * One request body shared by several login-related calls. The constructor fixes the method code
 * that getRequestMethod returns, and each caller fills only the fields its call uses, leaving the
 * rest null. Here LOGIN sets account and password, SENDCODE sets mobile, NICKNAME sets nickname
 * and sex, and XXSY001 sets none.
 */
package com.belvaza.rest.entities.login;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 登录相关的请求（密码登录、发送验证码、验证码登录、修改昵称），由方法码区分。
 */
public class LoginReqData extends RequestData {
	private final String method;
	private String account;
	private String password;
	private String mobile;
	private String code;
	private String nickname;
	private String sex;

	public LoginReqData(String method) {
		this.method = method;
	}

	@Override
	public String getRequestMethod() { return method; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
}
