/*
 * Bean for one card transaction whose natural order puts newer records first.
 */
package com.belvaza.rest.entities.ecard;

/** 一笔交易：时间 yyyyMMddHHmmss，金额（分），类型 2 充值 / 6 消费；新的在前 */
public class TradingRecordInfo implements Comparable<TradingRecordInfo> {
	private String tradingDateTime;
	private int tradingMoney;
	private int tradingType;

	public String getTradingDateTime() { return tradingDateTime; }
	public void setTradingDateTime(String tradingDateTime) { this.tradingDateTime = tradingDateTime; }
	public int getTradingMoney() { return tradingMoney; }
	public void setTradingMoney(int tradingMoney) { this.tradingMoney = tradingMoney; }
	public int getTradingType() { return tradingType; }
	public void setTradingType(int tradingType) { this.tradingType = tradingType; }

	@Override
	public int compareTo(TradingRecordInfo other) {
		// Compares the other record's time string to this one's, which reverses the order. Text
		// order matches time order only because fixed-width digit strings compare left to right
		// like the numbers they spell. A null time throws NullPointerException.
		return other.tradingDateTime.compareTo(tradingDateTime);
	}
}
