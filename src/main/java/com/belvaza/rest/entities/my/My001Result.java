/*
 * Profile values for the My page, held as plain bean properties: five strings and one boolean,
 * bindCard, which reads false when never set.
 */
package com.belvaza.rest.entities.my;

/**
 * 我的：用户信息。
 */
public class My001Result {
	/**
	 * The trailing underscore is part of the bean property name, so getCustomName_ and
	 * setCustomName_ map to customName_.
	 */
	private String customName_;
	private String nickname;
	private String bracket;
	private String userSn;
	private String customPic;
	private boolean bindCard;

	public String getCustomName_() { return customName_; }
	public void setCustomName_(String customName_) { this.customName_ = customName_; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getBracket() { return bracket; }
	public void setBracket(String bracket) { this.bracket = bracket; }
	public String getUserSn() { return userSn; }
	public void setUserSn(String userSn) { this.userSn = userSn; }
	public String getCustomPic() { return customPic; }
	public void setCustomPic(String customPic) { this.customPic = customPic; }
	public boolean isBindCard() { return bindCard; }
	public void setBindCard(boolean bindCard) { this.bindCard = bindCard; }
}
