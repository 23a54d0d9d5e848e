/*
 * Keeps two URL strings in the private flash_pic preferences under the keys splash and flash;
 * writes use apply, so they return before reaching disk.
 */
package com.belvaza.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存闪屏图片地址和学校闪屏图片地址。
 */
public class FlashPicSaver {
    private final SharedPreferences prefs;

    public FlashPicSaver(Context context) {
        prefs = context.getSharedPreferences("flash_pic", Context.MODE_PRIVATE);
    }

    public void saveFlashPic(String splashUrl, String flashPicUrl) {
        prefs.edit().putString("splash", splashUrl).putString("flash", flashPicUrl).apply();
    }

    public void saveSplashPath(String splashUrl) {
        prefs.edit().putString("splash", splashUrl).apply();
    }

    public String getSplashPath() {
        // Returns null when no splash value has been saved.
        return prefs.getString("splash", null);
    }
}
