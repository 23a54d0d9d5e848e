package com.belvaza.rest.entities.ecard;

import com.walkersoft.mobile.client.request.RequestData;

/**
 * 一卡通界面的请求（充值信息、支付方式、下单、订单状态、圈存、交易记录、绑定、解绑），由方法码区分。
 */
public class EcardReqData extends RequestData {
	private final String method;
	private String amount;
	private String payWayId;
	private String cardNo;
	private String orderNo;
	/** 绑定时的卡号或学号 */
	private String number;
	/** 绑定时的查询密码或姓名 */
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
