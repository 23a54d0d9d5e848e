package com.belvaza.ui.activity.bbs;

import android.os.Bundle;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.fragment.FragmentBbs;

/**
 * 一个用户的笔记主页（extras "user_id"、"flag"）：笔记列表由 FragmentBbs 显示，extras 作为它的参数。
 */
public class BbsHomePageActivity extends AppBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_home_page);
		LoginUserResult user = getApplicationPreference().getLoginUser();
		boolean mine = user != null && user.getId() == getIntent().getLongExtra("user_id", 0);
		((TextView) findViewById(R.id.tvTitle)).setText(mine ? "我的笔记" : "TA的笔记");
		FragmentBbs fragment = new FragmentBbs();
		fragment.setArguments(getIntent().getExtras());
		getFragmentManager().beginTransaction().add(R.id.bbs_home_content, fragment).commit();
	}
}
