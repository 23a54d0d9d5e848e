/*
 * Getter and setter bean with three fare amounts kept as strings and a card status as an int. The
 * strings are neither parsed nor summed here, so any formatting is left to whoever shows them.
 */
package com.belvaza.rest.entities.ecard;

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
