/*
 * Holds an auto-login flag in memory and writes it to the private login_state preferences only
 * when save() is called.
 */
package com.belvaza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态：是否自动登录，save() 后保存。
 */
public class LoginStateManager {

	private final SharedPreferences prefs;

	private boolean autoLogin;

	public LoginStateManager(Activity activity) {
		prefs = activity.getSharedPreferences("login_state", Context.MODE_PRIVATE);
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public void save() {
		// apply() writes asynchronously, and the flag is false unless it was set.
		prefs.edit().putBoolean("auto_login", autoLogin).apply();
	}
}
