/*
 * Empties the app's cache directory tree, then clears the stored index cache.
 */
package com.belvaza.utils;

import java.io.File;

import com.belvaza.db.IndexCacheDao;
import com.belvaza.support.SystemApplication;

/**
 * 清除缓存：缓存目录（含图片）和首页缓存。
 */
public final class CacheUtils {

	private CacheUtils() {
	}

	public static void clearAll() {
		delete(SystemApplication.getInstance().getCacheDir());
		IndexCacheDao.getInstance().clear();
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					delete(f);
				}
				// Runs after the recursive call, so each directory is already empty when it is
				// deleted; the cache root itself stays.
				f.delete();
			}
		}
	}
}
