// Stand-in for the push service (a platform that can't be had here): stopping only logs.
package com.belvaza.push;

import com.belvaza.utils.AppLogger;

/**
 * 消息推送（推送平台不在本项目中，停止推送只记日志）。
 */
public class PushUtils {

	/**
	 * Created once when the class loads; getInstance hands out this same object every time.
	 */
	private static final PushUtils INSTANCE = new PushUtils();

	public static PushUtils getInstance() {
		return INSTANCE;
	}

	/** 注销时停止推送 */
	public void stop() {
		// Writes one log line and returns, changing no state.
		AppLogger.info("推送已停止");
	}
}
