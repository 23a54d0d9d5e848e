/*
 * Lists every campus app from the cached home-page data and opens one when its row is tapped. The
 * adapter is filled from IndexCacheDao after onCreate returns. Item clicks go through the shared
 * SubAppLauncher. Both the back key and the back button play a slide-right animation through
 * goBack instead of closing at once.
 */
package com.belvaza.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.IndexInfoResult;
import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.ui.activity.circleadapter.HomeSubAppAdapter;

/**
 * 全部校内应用：列出首页缓存中的应用，点击打开，返回时播放退出动画。
 */
public class SubAppActivity extends WXSwipeBackActivity {
    ArrayAdapter<SubApp> adapter;
    /**
     * Shared with the item-click listener so that every tap uses the same launcher.
     */
    final SubAppLauncher subAppLauncher = new SubAppLauncher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subapp);
        adapter = new HomeSubAppAdapter(this);
        ListView list = (ListView) findViewById(R.id.subapp_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SubAppItemClickListener(this));
        findViewById(R.id.subapp_back).setOnClickListener(new SubAppBackListener(this));
        // Loading is posted, so the screen is shown first and the cache is parsed on the next
        // main-loop turn.
        new Handler(Looper.getMainLooper()).post(new SubAppLoadTask(this));
    }

    void loadSubApps() {
        String json = IndexCacheDao.getInstance().getIndexData();
        // A null or empty cache leaves the list empty; so does a cached index whose subApps is
        // null.
        if (!TextUtils.isEmpty(json)) {
            IndexInfoResult index = JSON.parseObject(json, IndexInfoResult.class);
            if (index.getSubApps() != null) {
                adapter.addAll(index.getSubApps());
            }
        }
    }

    /** 向右滑出后关闭 */
    void goBack() {
        // X moves from 0 to 1 times the root's own width while Y stays at 0, so the screen slides
        // fully off to the right over 300 ms.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new SubAppAnimationEndListener(this));
        findViewById(R.id.subapp_root).startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back only starts the animation.
        goBack();
    }
}
