package com.belvaza.db;

/**
 * 校园消息
 */
public class SchoolMessageDao {

	public void clearAll() {
		DatabaseHelper.getDatabase().delete("school_message", null, null);
	}
}
