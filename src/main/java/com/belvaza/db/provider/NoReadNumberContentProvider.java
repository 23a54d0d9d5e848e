package com.belvaza.db.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.belvaza.db.DatabaseHelper;

import java.util.Map;

/**
 * 未读数：每行一个名称（circle、school、company、remind_type）和它的数。
 * update 写入给出的数并通知观察者，delete 清空全部。
 */
public class NoReadNumberContentProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://com.belvaza.enterprise.xnairport.noread/count");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return DatabaseHelper.getDatabase().query("unread", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = DatabaseHelper.getDatabase();
		for (Map.Entry<String, Object> e : values.valueSet()) {
			ContentValues row = new ContentValues();
			row.put("name", e.getKey());
			row.put("count", values.getAsInteger(e.getKey()));
			db.insertWithOnConflict("unread", null, row, SQLiteDatabase.CONFLICT_REPLACE);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return values.size();
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		update(uri, values, null, null);
		return uri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = DatabaseHelper.getDatabase().delete("unread", selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
