package com.belvaza.db;

import android.content.ContentValues;

/**
 * 操作日志
 */
public class OperationLogDao {

	public void saveLog(String userId, long time, int type, String orderId, String operateDesc,
			String clickModule, String log) {
		ContentValues cv = new ContentValues();
		cv.put("user_id", userId);
		cv.put("time", time);
		cv.put("type", type);
		cv.put("order_id", orderId);
		cv.put("operate_desc", operateDesc);
		cv.put("click_module", clickModule);
		cv.put("log", log);
		DatabaseHelper.getDatabase().insert("operation_log", null, cv);
	}
}
