/*
 * Shows the image chosen on the splash screen in a one-button dialog on IndexActivity. It reads
 * the static IndexActivity.flashPicUrl and clears it, so each value set there is shown at most
 * once.
 */
package com.belvaza.ui.homedialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.IndexActivity;
import com.belvaza.utils.ImageLoader;

/**
 * 主界面弹窗：显示闪屏上点选的学校图片，只显示一次。
 */
public class HomeDialogPresenter {
    private final IndexActivity activity;

    public HomeDialogPresenter(IndexActivity activity) {
        this.activity = activity;
    }

    public void show() {
        String url = IndexActivity.flashPicUrl;
        // Returns when there is no picture, or when the activity is finishing, to avoid showing a
        // window on an activity that is going away.
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            return;
        }
        // Cleared before loading, so later show calls return early until a new url is set.
        IndexActivity.flashPicUrl = null;
        ImageView image = new ImageView(activity);
        ImageLoader.load(activity, url).placeholder(R.drawable.bg_splash).into(image);
        // The null listener makes the close button simply dismiss the dialog.
        new AlertDialog.Builder(activity).setView(image).setPositiveButton(R.string.index_dialog_close, null).show();
    }
}
