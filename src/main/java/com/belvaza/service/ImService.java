// Stand-in for the IM service (its chat server can't be had here): keeps the user's JSON.
package com.belvaza.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvaza.utils.AppLogger;

/**
 * 即时通讯后台服务：主界面绑定后发来当前用户（what 1，数据 "user" 为 JSON），服务据此登录聊天；
 * 聊天服务器无法获得，这里只保存该用户。
 */
public class ImService extends Service implements Handler.Callback {
    /** 当前登录聊天的用户，未登录时为 null */
    public static JSONObject user;

    /**
     * The handler runs on the main looper, so handleMessage and onUnbind both change user on the
     * main thread.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));

    @Override
    public boolean handleMessage(Message msg) {
        // Any other what code is ignored but still reported as handled by returning true.
        if (msg.what == 1) {
            // A missing user string reaches fastjson as null, which leaves user null.
            user = JSON.parseObject(msg.getData().getString("user"));
            AppLogger.debug("IM 用户：" + user);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared once all clients unbind; returning false means onRebind is not called for later
        // binds.
        user = null;
        return false;
    }
}
