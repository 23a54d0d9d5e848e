/*
 * Bean holding a single score value, kept as a string.
 */
package com.belvaza.rest.entities.ecard;

public class NfcLkResult {
	private String score;

	public String getScore() { return score; }
	public void setScore(String score) { this.score = score; }
}
