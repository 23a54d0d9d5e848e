/*
 * Getter and setter bean describing one bank card option by id, bank name and card number, all
 * kept as strings.
 */
package com.belvaza.rest.entities.ecard;

/** 银行卡充值方式 */
public class BankPayWay {
	private String id;
	private String bankName;
	private String bankNum;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getBankName() { return bankName; }
	public void setBankName(String bankName) { this.bankName = bankName; }
	public String getBankNum() { return bankNum; }
	public void setBankNum(String bankNum) { this.bankNum = bankNum; }
}
