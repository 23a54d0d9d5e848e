package com.belvaza.db.provider;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.belvaza.support.SystemApplication;

/**
 * 未读数观察者：未读数变化时给 handler 发一条消息；静态方法读出各项未读数。
 */
public class UnreadCountProvider extends ContentObserver {

	private final Handler handler;

	public UnreadCountProvider(Handler handler) {
		super(handler);
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		handler.sendEmptyMessage(0);
	}

	/** 学生圈未读数 */
	public static int getUnreadCount() {
		return getCount("circle");
	}

	public static int getSchoolUnreadCount() {
		return getCount("school");
	}

	public static int getCompanyUnreadCount() {
		return getCount("company");
	}

	public static int getRemindType() {
		return getCount("remind_type");
	}

	private static int getCount(String name) {
		Cursor c = SystemApplication.getInstance().getContentResolver().query(NoReadNumberContentProvider.CONTENT_URI,
				new String[] { "count" }, "name=?", new String[] { name }, null);
		if (c == null) {
			return 0;
		}
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}
}
