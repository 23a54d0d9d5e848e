// Stand-in for the walkersoft app library: the app's settings and session, kept in SharedPreferences.
package com.walkersoft.app.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.belvaza.rest.entities.login.LoginUserResult;

public class ApplicationPreference {
    private final Context context;
    private final SharedPreferences prefs;

    /** Red dots the app shows; stored as JSON. */
    public static class DotConfig {
        public boolean my_dot;
        public boolean setting_dot;
    }

    public ApplicationPreference(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getAccount() {
        return prefs.getString("account", null);
    }

    public void setAccount(String account) {
        put("account", account);
    }

    public LoginUserResult getLoginUser() {
        String json = prefs.getString("login_user", null);
        return json == null ? null : JSON.parseObject(json, LoginUserResult.class);
    }

    public void setLoginUser(LoginUserResult user) {
        put("login_user", user == null ? null : JSON.toJSONString(user));
    }

    public String getMessageSummary() {
        return prefs.getString("message_summary", null);
    }

    public void setMessageSummary(String json) {
        put("message_summary", json);
    }

    public DotConfig getDotConfig() {
        String json = prefs.getString("dot_config", null);
        return json == null ? new DotConfig() : JSON.parseObject(json, DotConfig.class);
    }

    public void setDotConfig(DotConfig config) {
        put("dot_config", JSON.toJSONString(config));
    }

    public void setCustomServerEnabled(boolean enabled) {
        prefs.edit().putBoolean("custom_server", enabled).apply();
    }

    public void setServerHost(String host) {
        put("server_host", host);
    }

    public void setServerPort(int port) {
        prefs.edit().putInt("server_port", port).apply();
    }

    public void setServerContext(String path) {
        put("server_context", path);
    }

    public int getServerIndex() {
        return prefs.getInt("server_index", 0);
    }

    public void setServerIndex(int index) {
        prefs.edit().putInt("server_index", index).apply();
    }

    /** The custom host, port and context when enabled, else the URL of the chosen index in the app's array "urls". */
    public String getServerUrl() {
        if (prefs.getBoolean("custom_server", false)) {
            return "http://" + prefs.getString("server_host", "") + ":" + prefs.getInt("server_port", 80) + "/"
                    + prefs.getString("server_context", "");
        }
        String[] urls = context.getResources().getStringArray(
                context.getResources().getIdentifier("urls", "array", context.getPackageName()));
        return urls[Math.max(0, prefs.getInt("server_index", 0))];
    }

    /** Forgets the session: token and login user. */
    public void clearSession() {
        prefs.edit().remove("token").remove("login_user").remove("message_summary").apply();
    }
}
