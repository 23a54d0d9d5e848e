/*
 * Holds the logged-in user's profile and feature flags. SystemApplication registers the saved
 * login user from ApplicationPreference under this class at startup and removes it on logout.
 * IndexActivity reads that bean to decide whether to ask for a nickname. Every field is written
 * through its setter and read through its getter, with no logic between.
 */
package com.belvaza.rest.entities.login;

/**
 * 登录用户（登录应答的 result，也作为缓存的登录用户保存）。
 */
public class LoginUserResult {
	/**
	 * Primitive, so it reads 0 when never set.
	 */
	private long id;
	private String token;
	private String mobile;
	private String nickname;
	private String sex;
	/**
	 * When false, IndexActivity.onCreate shows its non-cancelable nickname dialog; with no login
	 * user bean that check is skipped.
	 */
	private boolean checkNickname;
	private int completeType;
	private String schoolFlashPicPath;
	private String schoolFlashPicURL;
	private String ecardH5Url;
	private String bindEcardTitle;
	private boolean bindCard;
	/**
	 * Boxed, unlike the other flags, so it stays null when never set; unboxing it into a boolean
	 * without a null check throws NullPointerException.
	 */
	private Boolean isBindEcard;
	private boolean bindStu;
	/**
	 * Its getter and setter keep the is prefix, so the bean property name is isLineCard rather
	 * than lineCard.
	 */
	private boolean isLineCard;
	private boolean virtualCard;
	private boolean appHomeScan;
	private boolean hasRecharge;
	private boolean haveThirdPay;
	private boolean studentCircle;
	private int perfertType;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public boolean isCheckNickname() { return checkNickname; }
	public void setCheckNickname(boolean checkNickname) { this.checkNickname = checkNickname; }
	public void setCompleteType(int completeType) { this.completeType = completeType; }
	public String getSchoolFlashPicPath() { return schoolFlashPicPath; }
	public void setSchoolFlashPicPath(String schoolFlashPicPath) { this.schoolFlashPicPath = schoolFlashPicPath; }
	public String getSchoolFlashPicURL() { return schoolFlashPicURL; }
	public void setSchoolFlashPicURL(String schoolFlashPicURL) { this.schoolFlashPicURL = schoolFlashPicURL; }
	public String getEcardH5Url() { return ecardH5Url; }
	public void setEcardH5Url(String ecardH5Url) { this.ecardH5Url = ecardH5Url; }
	public String getBindEcardTitle() { return bindEcardTitle; }
	public void setBindEcardTitle(String bindEcardTitle) { this.bindEcardTitle = bindEcardTitle; }
	/**
	 * The flags mix get and is getter prefixes. Either form is a bean getter, and the property
	 * name is the rest of the method name, such as bindCard here and hasRecharge for
	 * isHasRecharge.
	 */
	public boolean getBindCard() { return bindCard; }
	public void setBindCard(boolean bindCard) { this.bindCard = bindCard; }
	public Boolean getIsBindEcard() { return isBindEcard; }
	public void setIsBindEcard(Boolean isBindEcard) { this.isBindEcard = isBindEcard; }
	public boolean getBindStu() { return bindStu; }
	public void setBindStu(boolean bindStu) { this.bindStu = bindStu; }
	public boolean getIsLineCard() { return isLineCard; }
	public void setIsLineCard(boolean isLineCard) { this.isLineCard = isLineCard; }
	public boolean getVirtualCard() { return virtualCard; }
	public void setVirtualCard(boolean virtualCard) { this.virtualCard = virtualCard; }
	public boolean getAppHomeScan() { return appHomeScan; }
	public void setAppHomeScan(boolean appHomeScan) { this.appHomeScan = appHomeScan; }
	public boolean isHasRecharge() { return hasRecharge; }
	public void setHasRecharge(boolean hasRecharge) { this.hasRecharge = hasRecharge; }
	public boolean isHaveThirdPay() { return haveThirdPay; }
	public void setHaveThirdPay(boolean haveThirdPay) { this.haveThirdPay = haveThirdPay; }
	public boolean isStudentCircle() { return studentCircle; }
	public void setStudentCircle(boolean studentCircle) { this.studentCircle = studentCircle; }
	public int getPerfertType() { return perfertType; }
	public void setPerfertType(int perfertType) { this.perfertType = perfertType; }
}
