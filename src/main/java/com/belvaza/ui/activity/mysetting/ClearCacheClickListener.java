/*
 * Clears locally stored data on the settings screen by deleting all rows through four DAOs and
 * calling CacheUtils.clearAll. It then closes the activity's dialog and shows a toast.
 */
package com.belvaza.ui.activity.mysetting;

import android.view.View;

import com.belvaza.db.NewsDao;
import com.belvaza.db.NoticeDao;
import com.belvaza.db.RecentFunctionDao;
import com.belvaza.db.SchoolMessageDao;
import com.belvaza.utils.CacheUtils;

/**
 * 清理缓存按钮点击监听器
 * 
 * @filename: com.belvaza.ui.activity.mysetting.ClearCacheClickListener.java
 * @description: 监听器
 */
class ClearCacheClickListener implements View.OnClickListener {
	
	final SettingAppActivity activity;
	
	
	ClearCacheClickListener(SettingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new RecentFunctionDao().deleteAll();
		new NewsDao().deleteAll();
		new NoticeDao().deleteAll();
		new SchoolMessageDao().clearAll();
		CacheUtils.clearAll();
		// This runs only after every delete has returned, so an exception from any DAO leaves the
		// dialog open and skips the toast.
		activity.dialog.dismiss();
		activity.showToastMessage("已清除缓存");
	}

}
