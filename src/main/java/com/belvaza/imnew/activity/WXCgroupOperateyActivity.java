package com.belvaza.imnew.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMManager;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.imnew.adapter.GroupMemberAdapter;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.activity.bbs.BbsHomePageActivity;
import com.belvaza.ui.common.AppBaseActivity;

/** 群资料：成员（群主可加人、删人），退出群 */
public class WXCgroupOperateyActivity extends AppBaseActivity implements View.OnClickListener {

	GroupMemberAdapter memberAdapter;
	TIMGroupCacheInfo groupInfo;
	LoginUserResult loginUser;
	TIMManager groupManager = TIMManager.getInstance();
	Dialog dialog;

	public static void start(Context context, String groupId) {
		Intent intent = new Intent(context, WXCgroupOperateyActivity.class);
		intent.putExtra("groupId", groupId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_group_operate);
		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		memberAdapter = new GroupMemberAdapter(this);
		GridView grid = (GridView) findViewById(R.id.gv_members);
		grid.setAdapter(memberAdapter);
		grid.setOnItemClickListener(new MemberItemClickListener(this));
		findViewById(R.id.btnBack).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.btnQuit).setOnClickListener(this);
	}

	/** 退出群按钮：先确认 */
	@Override
	public void onClick(View view) {
		showDialog("确定退出该群吗？", new QuitGroupClickListener(this), new DismissDialogClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshMembers();
	}

	/** 已不在群中则关闭 */
	void refreshMembers() {
		groupInfo = groupManager.getGroup(getIntent().getStringExtra("groupId"));
		if (groupInfo == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.tvTitle)).setText(groupInfo.getName());
		memberAdapter.setMembers(groupInfo.getMembers(), groupInfo.getOwner().equals(String.valueOf(loginUser.getId())));
	}

	void showDeleteMemberDialog(int position) {
		TIMGroupMemberInfo member = (TIMGroupMemberInfo) memberAdapter.getItem(position);
		showDialog("确定将" + member.getNameCard() + "移出群吗？", new RemoveMemberClickListener(this, position),
				new CancelDialogClickListener(this));
	}

	void openMemberHome(int position) {
		TIMGroupMemberInfo member = (TIMGroupMemberInfo) memberAdapter.getItem(position);
		Intent intent = new Intent(this, BbsHomePageActivity.class);
		intent.putExtra("flag", R.id.my_top);
		intent.putExtra("user_id", Long.parseLong(member.getUser()));
		startActivity(intent);
	}

	void quitGroup(String groupId) {
		groupManager.quitGroup(groupId, new QuitGroupCallback(this));
	}

	private void showDialog(String message, View.OnClickListener ok, View.OnClickListener cancel) {
		AlertDialog d = new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton("确定", null).setNegativeButton("取消", null).show();
		d.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ok);
		d.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(cancel);
		dialog = d;
	}
}
