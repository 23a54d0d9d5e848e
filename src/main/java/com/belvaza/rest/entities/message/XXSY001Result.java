/*
 * Message-summary counts built from JSON by fromJson, which lets fastjson fill the four int fields
 * through the setters by matching key names.
 */
package com.belvaza.rest.entities.message;

import com.alibaba.fastjson.JSON;

/**
 * 消息汇总（XXSY001）：各类未读消息数与总数。
 */
public class XXSY001Result {
	private int sumCount;
	private int ecardNumber;
	private int schoolNumber;
	private int appNoticeNum;

	/**
	 * Keys missing from the JSON leave their counts at 0; malformed text makes fastjson throw
	 * JSONException.
	 */
	public static XXSY001Result fromJson(String json) {
		return JSON.parseObject(json, XXSY001Result.class);
	}

	public int getSumCount() { return sumCount; }
	public void setSumCount(int sumCount) { this.sumCount = sumCount; }
	public int getEcardNumber() { return ecardNumber; }
	public void setEcardNumber(int ecardNumber) { this.ecardNumber = ecardNumber; }
	public int getSchoolNumber() { return schoolNumber; }
	public void setSchoolNumber(int schoolNumber) { this.schoolNumber = schoolNumber; }
	public int getAppNoticeNum() { return appNoticeNum; }
	public void setAppNoticeNum(int appNoticeNum) { this.appNoticeNum = appNoticeNum; }
}
