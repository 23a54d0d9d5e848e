/*
 * Getter and setter bean for one gateway option: id, display name and icon, all plain strings.
 * Unlike BankPayWay, it has no card number.
 */
package com.belvaza.rest.entities.ecard;

/** 第三方充值方式（支付网关） */
public class ThirdPayWay {
	private String gateway_id;
	private String gateway_name;
	private String gateway_icon;

	public String getGateway_id() { return gateway_id; }
	public void setGateway_id(String gateway_id) { this.gateway_id = gateway_id; }
	public String getGateway_name() { return gateway_name; }
	public void setGateway_name(String gateway_name) { this.gateway_name = gateway_name; }
	public String getGateway_icon() { return gateway_icon; }
	public void setGateway_icon(String gateway_icon) { this.gateway_icon = gateway_icon; }
}
