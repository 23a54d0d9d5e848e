/*
 * Hosts FragmentBbs in the activity's content area and passes the launching intent's extras to it
 * unchanged as the fragment's arguments.
 */
package com.belvaza.ui.activity.bbs;

import android.os.Bundle;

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
		FragmentBbs fragment = new FragmentBbs();
		// getExtras returns null when the intent carries no extras, and the fragment then receives
		// null arguments.
		fragment.setArguments(getIntent().getExtras());
		// Added straight into android.R.id.content, so the activity needs no layout of its own.
		getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
	}
}
