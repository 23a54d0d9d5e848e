package com.belvaza.rest.entities.ecard;

/**
 * 一卡通信息：主钱包、补助、待领款金额和卡状态（0 正常，1 挂失，2 冻结）。
 */
public class LoginEcardInfoResult {
	private String mainFare;
	private String subsidyFare;
	private String unclaimedFare;
	private int cardStatus;

	public String getMainFare() { return mainFare; }
	public void setMainFare(String mainFare) { this.mainFare = mainFare; }
	public String getSubsidyFare() { return subsidyFare; }
	public void setSubsidyFare(String subsidyFare) { this.subsidyFare = subsidyFare; }
	public String getUnclaimedFare() { return unclaimedFare; }
	public void setUnclaimedFare(String unclaimedFare) { this.unclaimedFare = unclaimedFare; }
	public int getCardStatus() { return cardStatus; }
	public void setCardStatus(int cardStatus) { this.cardStatus = cardStatus; }
}
