// Stand-in for the walkersoft remote library: shows a download's progress and closes its dialog at the end.
package com.walkersoft.remote.download;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.walkersoft.mobile.client.result.ResultDownload;

public class DownloadTaskCallback {
    private Context context;
    private Dialog dialog;
    private ProgressBar progressBar;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void onProgress(int percent) {
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
    }

    public void onFinish(ResultDownload result) {
        close("下载完成：" + result.file.getName());
    }

    public void onError(Exception e) {
        close("下载失败");
    }

    private void close(String text) {
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
