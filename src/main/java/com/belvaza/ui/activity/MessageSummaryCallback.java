/*
 * Handles the reply to the message-summary request (XXSY001). It stores the parsed result as JSON
 * in the application preferences, triggers NoReadCountSync, and signals IndexActivity through its
 * messageHandler so the badges are redrawn.
 */
package com.belvaza.ui.activity;

import android.content.ContentValues;

import com.alibaba.fastjson.JSON;
import com.walkersoft.mobile.client.ResponseData;
import com.belvaza.rest.entities.message.XXSY001Result;
import com.belvaza.rest.sync.NoReadCountSync;
import com.belvaza.rest.task.RestResponseCallback;

/**
 * 消息汇总（XXSY001）：保存后通知各页的未读数观察者并刷新角标。
 */
class MessageSummaryCallback extends RestResponseCallback {
    final IndexActivity activity;

    MessageSummaryCallback(IndexActivity act) {
        this.activity = act;
    }

    /**
     * The reply text is not inspected here; the result is always parsed as XXSY001Result.
     */
    protected ResponseData<XXSY001Result> createResponseData(String text) {
        return new ResponseData<XXSY001Result>(XXSY001Result.class);
    }

    /**
     * Order matters: the summary is saved before the sync and the handler message, so anything
     * they trigger reads the new value.
     */
    protected void success(Object result) {
        activity.getApplicationPreference().setMessageSummary(JSON.toJSONString(result));
        // The ContentValues is empty; the call only serves as a change signal.
        NoReadCountSync.update(new ContentValues());
        activity.messageHandler.sendEmptyMessage(1);
    }
}
