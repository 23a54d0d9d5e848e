package com.belvaza.ui.fragment;

import android.content.DialogInterface;

/**
 * 下载对话框被取消（返回键）：停止下载任务。
 */
class DownloadDialogCancelListener implements DialogInterface.OnCancelListener {
	final FragmentHome home;

	DownloadDialogCancelListener(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (home.downloadTask != null) {
			home.downloadTask.cancel(true);
		}
	}
}
