package com.belvaza.db;

/**
 * 最近使用的功能
 */
public class RecentFunctionDao {

	public void deleteAll() {
		DatabaseHelper.getDatabase().delete("recent_function", null, null);
	}
}
