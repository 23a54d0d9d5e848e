package com.belvaza.ui.fragment;

import android.content.DialogInterface;

import com.belvaza.rest.entities.index.SubApp;

/**
 * 确认安装：显示下载进度并下载插件。
 */
class InstallConfirmListener implements DialogInterface.OnClickListener {
	final FragmentHome home;
	final SubApp subApp;

	InstallConfirmListener(FragmentHome home, SubApp subApp) {
		this.home = home;
		this.subApp = subApp;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		home.showDownloadDialog();
		home.downloadApp(subApp);
	}
}
