/*
 * Click handler for the splash image, reaching the activity and splashUrl through the
 * SplashImageTask that created it. When a logged-in user is stored, it records the school's splash
 * picture URL in IndexActivity.flashPicUrl. It then has FlashPicSaver save that URL together with
 * the task's splashUrl.
 */
package com.belvaza.ui.activity;

import android.view.View;

import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.service.FlashPicSaver;

class SplashImageClickListener implements View.OnClickListener {
    final SplashImageTask splashTask;

    SplashImageClickListener(SplashImageTask task) {
        this.splashTask = task;
    }

    public void onClick(View v) {
        LoginUserResult result = splashTask.activity.preference.getLoginUser();
        // With no stored user, the click does nothing.
        if (result != null) {
            IndexActivity.flashPicUrl = result.getSchoolFlashPicURL();
            FlashPicSaver flashPicSaver = new FlashPicSaver(
                    splashTask.activity.getApplicationContext());
            flashPicSaver.saveFlashPic(splashTask.splashUrl,
                    result.getSchoolFlashPicURL());
        }
    }
}
