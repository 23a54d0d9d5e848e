/*
 * Progress callback for saving the nickname and sex entered in IndexActivity's nickname dialog. On
 * success it updates the in-memory loginUser (nickname checked, nickname, sex, complete type 2),
 * writes it to preferences, broadcasts the userinfo_change action and closes the dialog. On
 * failure it only closes the dialog. The response parses as DefaultResResult, whose content is not
 * read.
 */
package com.belvaza.ui.activity;

import android.content.Intent;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextProgressTaskCallback;
import com.belvaza.rest.entities.DefaultResResult;
import com.belvaza.rest.entities.DefaultResponseData;

class NicknameUpdateCallback extends TextProgressTaskCallback {
    final IndexActivity activity;
    final String nickname;
    final String sex;

    NicknameUpdateCallback(IndexActivity act, String nickname, String sex) {
        this.activity = act;
        this.nickname = nickname;
        this.sex = sex;
    }

    protected void onNicknameSaved(DefaultResResult result) {
        activity.loginUser.setCheckNickname(true);
        activity.loginUser.setNickname(nickname);
        activity.loginUser.setSex(sex);
        activity.loginUser.setCompleteType(2);
        // The user is stored after all four fields are set, so the saved copy holds every change
        // at once.
        activity.getApplicationPreference().setLoginUser(
                activity.loginUser);
        Intent intent = new Intent();
        // Only receivers registered for exactly this action string get the broadcast.
        intent.setAction("com.belvaza.ui.activity.mysetting.userinfo_change");
        activity.sendBroadcast(intent);
        activity.nicknameDialog.dismiss();
    }

    protected ResponseData<DefaultResResult> createResponseData(
            String path) {
        return new DefaultResponseData();
    }

    @Override
    protected void failed(final String message) {
        // On failure nothing is written to loginUser or preferences, so the old values stay.
        activity.nicknameDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    protected void success(Object result) {
        onNicknameSaved((DefaultResResult) result);
    }

}
