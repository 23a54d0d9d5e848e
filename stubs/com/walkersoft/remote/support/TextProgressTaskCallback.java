// Stand-in for the walkersoft remote library: a TextTaskCallback that shows a progress dialog while the request runs.
package com.walkersoft.remote.support;

import android.app.Activity;
import android.app.ProgressDialog;

public abstract class TextProgressTaskCallback extends TextTaskCallback {
    private ProgressDialog dialog;

    @Override
    public void onStart() {
        if (getContext() instanceof Activity) {
            dialog = ProgressDialog.show(getContext(), null, "请稍候...");
        }
    }

    @Override
    public void closeUI() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
