/*
 * Settings screen: every row in ROWS goes through one click switch, which opens a screen, a picker
 * dialog, a confirmation dialog or the share popup. The picker dialogs call back into this
 * activity. Choosing a sex sends a SEX_MODIFY request, and its callback stores the value.
 * showDialog builds the confirmation dialogs and wires their cancel button back to onClick, where
 * the default branch dismisses the dialog. The package-private methods at the end let helper
 * listeners in this package finish the screen, clear the activity stack or clear the session.
 */
package com.belvaza.ui.activity.mysetting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.my.SettingReqData;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.activity.share.SharePopup;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.helper.ShareUtil;

/** 设置：修改密码、更换手机号、头像、性别、清除缓存、分享应用、退出登录 */
public class SettingAppActivity extends AppBaseActivity implements View.OnClickListener,
		HeaderSelectDialog.HeaderSelectListener, SexSelectDialog.SexSelectListener {

	/**
	 * onCreate gives every id here this activity as its click listener, so each id needs a
	 * matching case in onClick.
	 */
	private static final int[] ROWS = { R.id.tvModifyPwd, R.id.tvModifyMobile, R.id.tvAvatar, R.id.tvSex,
			R.id.tvClearCache, R.id.tvShare, R.id.btnLogout };

	/**
	 * Replaced on every showDialog call, so the default branch of onClick always dismisses the
	 * latest one.
	 */
	Dialog dialog;
	ShareUtil shareUtil;
	private SharePopup sharePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		for (int id : ROWS) {
			findViewById(id).setOnClickListener(this);
		}
		shareUtil = new ShareUtil(this);
		sharePopup = new SharePopup(this, new SettingShareCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvModifyPwd:
			openActivity(ModifyPwdByCaptchaActivity.class);
			break;
		case R.id.tvModifyMobile:
			openActivity(ModifyMobileAuthienActivity.class);
			break;
		case R.id.tvAvatar:
			HeaderSelectDialog header = new HeaderSelectDialog(this);
			header.setListener(this);
			header.show();
			break;
		case R.id.tvSex:
			SexSelectDialog sex = new SexSelectDialog(this);
			sex.setListener(this);
			sex.show();
			break;
		case R.id.tvClearCache:
			showDialog("确定清除缓存吗？", new ClearCacheClickListener(this));
			break;
		case R.id.tvShare:
			sharePopup.showAt(v);
			break;
		case R.id.btnLogout:
			showDialog("确定退出登录吗？", new LogoutClickListener(this));
			break;
		// Only the cancel button wired in showDialog reaches this branch, because every id in ROWS
		// has its own case.
		default: // 对话框的取消
			dialog.dismiss();
		}
	}

	private void showDialog(String message, View.OnClickListener confirmListener) {
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_index_confirm);
		((TextView) dialog.findViewById(R.id.dialog_text)).setText(message);
		dialog.findViewById(R.id.dialog_ok).setOnClickListener(confirmListener);
		dialog.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		dialog.show();
	}

	void prepareShare() {
		shareUtil.setOnShareListener(new ShareResultCallback(this));
	}

	@Override
	public void onCapture() {
		startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
	}

	@Override
	public void onImageSdCard() {
		startActivity(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
	}

	@Override
	public void onMale() {
		saveSex("男");
	}

	@Override
	public void onFemale() {
		saveSex("女");
	}

	private void saveSex(String sex) {
		// The sex is also handed to the callback, because it is written to the stored login user
		// only after the server accepts it.
		SettingReqData req = new SettingReqData("SEX_MODIFY", null);
		req.setSex(sex);
		sendRequest(req, new SexUpdateCallback(this, sex));
	}

	void finishActivity() {
		finish();
	}

	void cleanAndExitApp() {
		clearActivitiesFromStack();
	}

	void clearUserData() {
		SystemApplication.clearSession();
	}
}
