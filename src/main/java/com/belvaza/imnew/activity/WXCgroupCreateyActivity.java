package com.belvaza.imnew.activity;

import android.content.Context;
import android.content.Intent;

import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMManager;
import com.belvaza.im.activity.CgroupCreateActivity;

import java.util.List;

/** 选好友：mode 0 把选中的人加入群 groupId，其他 mode 用选中的人新建群 */
public class WXCgroupCreateyActivity extends CgroupCreateActivity {

	public static void start(Context context, String groupId, int mode) {
		Intent intent = new Intent(context, WXCgroupCreateyActivity.class);
		intent.putExtra("groupId", groupId);
		intent.putExtra("mode", mode);
		context.startActivity(intent);
	}

	@Override
	protected void confirm(List<TIMGroupMemberInfo> members) {
		if (getIntent().getIntExtra("mode", 0) != 0) {
			super.confirm(members);
			return;
		}
		TIMManager.getInstance().addGroupMembers(getIntent().getStringExtra("groupId"), members);
		finish();
	}
}
