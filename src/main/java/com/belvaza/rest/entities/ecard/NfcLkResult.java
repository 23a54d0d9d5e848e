package com.belvaza.rest.entities.ecard;

/**
 * 领款结果：领款所得积分的提示
 */
public class NfcLkResult {
	private String score;

	public String getScore() { return score; }
	public void setScore(String score) { this.score = score; }
}
