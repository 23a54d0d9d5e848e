/*
 * Counters and a daily sign-in flag for the My page, as plain bean properties; the ints read 0 and
 * signedToday reads false until set.
 */
package com.belvaza.rest.entities.my;

/**
 * 我的：积分、帖子数、获赞数和今天是否已签到。
 */
public class My002Result {
	private int score;
	private int shareCount;
	private int likeCount;
	/**
	 * Its getter is isSignedToday, so the bean property is signedToday.
	 */
	private boolean signedToday;

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
	public int getShareCount() { return shareCount; }
	public void setShareCount(int shareCount) { this.shareCount = shareCount; }
	public int getLikeCount() { return likeCount; }
	public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
	public boolean isSignedToday() { return signedToday; }
	public void setSignedToday(boolean signedToday) { this.signedToday = signedToday; }
}
