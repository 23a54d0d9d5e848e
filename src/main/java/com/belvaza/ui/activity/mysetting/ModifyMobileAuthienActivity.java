/*
 * Shows the current phone number. Confirming opens a dialog warning that a new login will be
 * needed. The dialog's OK and cancel buttons go to separate listener classes, and modifyMobile
 * opens ModifyMobileActivity.
 */
package com.belvaza.ui.activity.mysetting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.common.AppBaseActivity;

/** 当前绑定的手机号；确认后进入更换手机号 */
public class ModifyMobileAuthienActivity extends AppBaseActivity implements View.OnClickListener {

	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_mobile_authien);
		((TextView) findViewById(R.id.tvTitle)).setText("当前手机号："
				+ BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).getMobile());
		findViewById(R.id.btnOk).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built on every tap. The field always refers to the most recent one.
		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_index_confirm);
		((TextView) dialog.findViewById(R.id.dialog_text)).setText("更换手机号后需要重新登录，确定更换吗？");
		dialog.findViewById(R.id.dialog_ok).setOnClickListener(new ConfirmDialogClickListener(this));
		dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new CancelDialogClickListener(this));
		dialog.show();
	}

	void modifyMobile() {
		openActivity(ModifyMobileActivity.class);
	}
}
