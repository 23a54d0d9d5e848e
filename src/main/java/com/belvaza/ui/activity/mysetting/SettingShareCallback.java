/*
 * Answers the share menu on the settings page by filling the activity's single ShareUtil and
 * firing the share. Each of the five active handlers sets the share type first, then the text,
 * link and image. It then calls prepareShare and only afterwards share(), so preparation sees the
 * filled values. The four remaining menu actions are left empty.
 */
package com.belvaza.ui.activity.mysetting;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.share.SharePopup;
import com.belvaza.ui.helper.ShareUtil;

/**
 * 设置页面分享按钮点击监听器
 * 
 * @filename: com.belvaza.ui.activity.mysetting.SettingShareCallback.java
 * @description: 回调
 */
class SettingShareCallback implements SharePopup.ShareMenuListener {

	final SettingAppActivity activity;

	
	SettingShareCallback(SettingAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSina() {
		activity.shareUtil.setShareType(ShareUtil.SHARE_TYPE.SINA);
		activity.shareUtil.setTitle("海内存知己，天涯若比邻。来示例APP里找我聊天吧~ "
						+ "http://download.app.example/down");
		activity.shareUtil.setImageRes(R.drawable.share_log);
		activity.shareUtil.setTextOnly(true);
		activity.prepareShare();
		activity.shareUtil.share();
	}

	@Override
	public void onWeixin() {
		activity.shareUtil.setShareType(ShareUtil.SHARE_TYPE.WEIXIN);
		activity.shareUtil
				.setTitle("海内存知己，天涯若比邻。来示例APP里找我聊天吧~ ");
		activity.shareUtil
				.setContent("给校园卡充值的APP，还能给女神点赞，你造吗？戳戳戳下载");
		activity.shareUtil.setTargetUrl("http://download.app.example/down");
		activity.shareUtil.setImageRes(R.drawable.share_log);
		activity.prepareShare();
		activity.shareUtil.share();
	}

	@Override
	public void onWeixinCircle() {
		activity.shareUtil.setShareType(ShareUtil.SHARE_TYPE.WEIXIN_CIRCLE);
		activity.shareUtil
				.setTitle("海内存知己，天涯若比邻。来示例APP里找我聊天吧~ ");
		activity.shareUtil
				.setContent("给校园卡充值的APP，还能给女神点赞，你造吗？戳戳戳下载");
		activity.shareUtil.setTargetUrl("http://download.app.example/down");
		activity.shareUtil.setImageRes(R.drawable.share_log);
		activity.prepareShare();
		activity.shareUtil.share();
	}

	@Override
	public void onQQ() {
		activity.shareUtil.setShareType(ShareUtil.SHARE_TYPE.QQ);
		activity.shareUtil
				.setTitle("海内存知己，天涯若比邻。来示例APP里找我聊天吧~ "
						);
		activity.shareUtil
				.setContent("给校园卡充值的APP，还能给女神点赞，你造吗？戳戳戳下载");
		activity.shareUtil
				.setTargetUrl("http://download.app.example/down");
		activity.shareUtil.setImageRes(R.drawable.share_log);
		activity.prepareShare();
		activity.shareUtil.share();
	}

	@Override
	public void onQzone() {
		activity.shareUtil.setShareType(ShareUtil.SHARE_TYPE.QQ_ZONE);
		activity.shareUtil
				.setTitle("海内存知己，天涯若比邻。来示例APP里找我聊天吧~ ");
		activity.shareUtil
				.setContent("给校园卡充值的APP，还能给女神点赞，你造吗？戳戳戳下载");
		activity.shareUtil.setTargetUrl("http://download.app.example/down");
		activity.shareUtil.setImageRes(R.drawable.share_log);
		activity.prepareShare();
		activity.shareUtil.share();
	}

	/**
	 * Chat, copy, warn and delete are accepted from the menu but have no action on this page.
	 */
	@Override
	public void onChat() {

	}

	@Override
	public void onCopy() {

	}

	@Override
	public void onWarn() {

	}

	@Override
	public void onDelete() {

	}

}
