/*
 * Done button on the charge success screen. In the mode reported by
 * SystemApplication.isFzinfolkMode it opens a page through a URI intent and, when a user is logged
 * in, writes an operation log entry of type 3 for that user. In any other mode it sends the
 * user-info change broadcast, returns RESULT_OK and closes the activity.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.db.OperationLogDao;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;
import com.belvaza.utils.ClickStatistics;

//点击完成事件
class ChargeSuccessDoneClickListener implements View.OnClickListener {
    final EcardChargeSuccessActivity activity;

    ChargeSuccessDoneClickListener(EcardChargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ClickStatistics.recordChargeSuccessClick(activity.getBaseContext(), "完成按钮");

        // This branch does not finish the activity, so it stays on the back stack under the page
        // it opens.
        if (SystemApplication.isFzinfolkMode()) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("app://campus.example?page=fzinfolk"));
            activity.startActivity(intent);

            LoginUserResult loginUser = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class).getLoginUser();
            // No log entry is written when there is no logged-in user.
            if (loginUser != null) {
                new OperationLogDao().saveLog(String.valueOf(loginUser.getId()), System.currentTimeMillis(), 3, null, "", "", null);
            }
        } else {
            activity.sendBroadcast(new Intent("com.belvaza.ui.activity.mysetting.userinfo_change"));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
