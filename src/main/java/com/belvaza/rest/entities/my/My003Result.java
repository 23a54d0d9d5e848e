/*
 * Two int bean properties for the sign-in result, each 0 until set, with no check that the two
 * values agree.
 */
package com.belvaza.rest.entities.my;

/**
 * 签到结果：本次所得积分和签到后的积分。
 */
public class My003Result {
	private int addScore;
	private int nowScore;

	public int getAddScore() { return addScore; }
	public void setAddScore(int addScore) { this.addScore = addScore; }
	public int getNowScore() { return nowScore; }
	public void setNowScore(int nowScore) { this.nowScore = nowScore; }
}
