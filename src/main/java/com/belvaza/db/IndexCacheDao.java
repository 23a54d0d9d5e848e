package com.belvaza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 首页数据缓存（IndexInfoResult 的 JSON）
 */
public class IndexCacheDao {

	private static final IndexCacheDao INSTANCE = new IndexCacheDao();

	public static IndexCacheDao getInstance() {
		return INSTANCE;
	}

	public String getIndexData() {
		Cursor c = DatabaseHelper.getDatabase().query("cache", new String[] { "data" }, "name=?",
				new String[] { "index" }, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public void saveIndexData(String json) {
		ContentValues cv = new ContentValues();
		cv.put("name", "index");
		cv.put("data", json);
		DatabaseHelper.getDatabase().insertWithOnConflict("cache", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void clear() {
		DatabaseHelper.getDatabase().delete("cache", null, null);
	}
}
