/*
 * Sends update and delete calls through the content resolver to
 * NoReadNumberContentProvider.CONTENT_URI with a null selection. It reaches the resolver via
 * SystemApplication.getInstance, which stays null until SystemApplication.onCreate runs.
 */
package com.belvaza.rest.sync;

import android.content.ContentValues;

import com.belvaza.db.provider.NoReadNumberContentProvider;
import com.belvaza.support.SystemApplication;

/**
 * 未读数同步：写入未读数（空值时只通知观察者刷新），注销时清空。
 */
public class NoReadCountSync {

	private static final NoReadCountSync INSTANCE = new NoReadCountSync();

	public static NoReadCountSync getInstance() {
		return INSTANCE;
	}

	/**
	 * Static, unlike clear, so callers need no instance.
	 */
	public static void update(ContentValues cv) {
		SystemApplication.getInstance().getContentResolver().update(NoReadNumberContentProvider.CONTENT_URI, cv, null, null);
	}

	public void clear() {
		SystemApplication.getInstance().getContentResolver().delete(NoReadNumberContentProvider.CONTENT_URI, null, null);
	}
}
