package com.belvaza.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvaza.support.SystemApplication;

/**
 * 本地数据库：首页缓存、通知、新闻、常用功能、校园消息、操作日志、未读数。
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper helper;

	private final Context app;

	private DatabaseHelper(Context app) {
		super(app, "belvaza.db", null, 1);
		this.app = app;
	}

	/** The database of the running application. */
	public static synchronized SQLiteDatabase getDatabase() {
		Context app = SystemApplication.getInstance();
		if (helper == null || helper.app != app) {
			helper = new DatabaseHelper(app);
		}
		return helper.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE cache (name TEXT PRIMARY KEY, data TEXT)");
		db.execSQL("CREATE TABLE notice (user_id INTEGER PRIMARY KEY, data TEXT)");
		db.execSQL("CREATE TABLE news (_id INTEGER PRIMARY KEY, data TEXT)");
		db.execSQL("CREATE TABLE recent_function (_id INTEGER PRIMARY KEY, data TEXT)");
		db.execSQL("CREATE TABLE school_message (_id INTEGER PRIMARY KEY, data TEXT)");
		db.execSQL("CREATE TABLE operation_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, time INTEGER,"
				+ " type INTEGER, order_id TEXT, operate_desc TEXT, click_module TEXT, log TEXT)");
		db.execSQL("CREATE TABLE unread (name TEXT PRIMARY KEY, count INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
