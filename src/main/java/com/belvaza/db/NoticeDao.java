package com.belvaza.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.belvaza.rest.entities.notice.BbsNoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表缓存，每个用户保存最近一次刷新的列表
 */
public class NoticeDao {

	public void saveNotices(long userId, List<BbsNoticeInfo> notices) {
		ContentValues cv = new ContentValues();
		cv.put("user_id", userId);
		cv.put("data", JSON.toJSONString(notices));
		DatabaseHelper.getDatabase().insertWithOnConflict("notice", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** An empty list when nothing is stored for the user. */
	public List<BbsNoticeInfo> getNotices(long userId) {
		Cursor c = DatabaseHelper.getDatabase().query("notice", new String[] { "data" }, "user_id=?",
				new String[] { String.valueOf(userId) }, null, null, null);
		try {
			if (c.moveToFirst()) {
				return JSON.parseArray(c.getString(0), BbsNoticeInfo.class);
			}
			return new ArrayList<BbsNoticeInfo>();
		} finally {
			c.close();
		}
	}

	public void deleteAll() {
		DatabaseHelper.getDatabase().delete("notice", null, null);
	}
}
