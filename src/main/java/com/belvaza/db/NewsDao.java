package com.belvaza.db;

/**
 * 新闻缓存
 */
public class NewsDao {

	public void deleteAll() {
		DatabaseHelper.getDatabase().delete("news", null, null);
	}
}
