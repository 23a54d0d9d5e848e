/*
 * Shows the splash screen and then moves on to the main screen or the login screen, depending on
 * whether a login user is stored. The activity is its own Runnable. With a network connection it
 * runs itself after 2000 ms. Without one, a dialog is shown, and dismissing that dialog calls run
 * directly. onDestroy removes the pending callback so a destroyed splash never opens the next
 * screen.
 */
package com.belvaza.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.common.utils.AppUtils;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.service.FlashPicSaver;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 启动界面：闪屏淡入，两秒后有登录用户进入主界面，否则进入登录界面；无网络时先提示。
 */
public class SplashNewActivity extends AppBaseActivity implements Runnable, DialogInterface.OnDismissListener {
    ApplicationPreference preference;
    Dialog dialog;
    /**
     * Posts to the main looper, so run and the splash image task both execute on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preference = getApplicationPreference();
        // Posted rather than called directly, so the image is applied after onCreate returns.
        handler.post(new SplashImageTask(this, new FlashPicSaver(this).getSplashPath()));
        if (AppUtils.isNetworkConnected()) {
            handler.postDelayed(this, 2000);
        } else {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_index_confirm);
            ((TextView) dialog.findViewById(R.id.dialog_text)).setText(R.string.splash_no_network);
            dialog.findViewById(R.id.dialog_ok).setOnClickListener(new SplashDismissListener(this));
            // Only the OK button remains, so the dialog can only be acknowledged, and any
            // dismissal leads to onDismiss.
            dialog.findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this, a back press during the 2-second wait would still open the next screen
        // later.
        handler.removeCallbacks(this);
        super.onDestroy();
    }

    /** 无网络提示关闭后照常进入 */
    @Override
    public void onDismiss(DialogInterface d) {
        run();
    }

    /** 进入下一个界面 */
    public void run() {
        // A stored login user means the main screen; a null user means the login screen.
        openActivity(preference.getLoginUser() != null ? IndexActivity.class : LoginActivityNew.class);
        // Finishing means back from the next screen does not return to the splash.
        finish();
    }
}
