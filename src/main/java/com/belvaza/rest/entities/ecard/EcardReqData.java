/*
 * Shared request for the e-card calls. The method code given at construction picks the call, and
 * the setters fill only the fields that call uses; the rest stay null.
 */
package com.belvaza.rest.entities.ecard;

import com.walkersoft.mobile.client.request.RequestData;

/** 一卡通界面的请求，由方法码区分；绑定时 number、password 为卡号和查询密码（或学号和姓名） */
public class EcardReqData extends RequestData {
	/**
	 * Final, so a different call needs a new instance.
	 */
	private final String method;
	/**
	 * The amount is kept as text, so nothing here formats or checks it as a number.
	 */
	private String amount;
	private String payWayId;
	private String cardNo;
	private String orderNo;
	private String number;
	private String password;

	public EcardReqData(String method) {
		this.method = method;
	}

	@Override
	public String getRequestMethod() { return method; }
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getPayWayId() { return payWayId; }
	public void setPayWayId(String payWayId) { this.payWayId = payWayId; }
	public String getCardNo() { return cardNo; }
	public void setCardNo(String cardNo) { this.cardNo = cardNo; }
	public String getOrderNo() { return orderNo; }
	public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
}
