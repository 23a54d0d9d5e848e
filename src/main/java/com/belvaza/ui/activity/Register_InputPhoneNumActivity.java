package com.belvaza.ui.activity;

/**
 * 绑定手机号界面（首页打开需要手机号的应用时进入）。
 */
public class Register_InputPhoneNumActivity extends WXSwipeBackActivity {
}
