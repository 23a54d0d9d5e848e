/*
 * Handles the note detail share menu. Each share target builds a share bean from the loaded note
 * and passes it to the share service with its own success callback. The other entries report,
 * delete, copy or open the author's page. Every handler reads activity.noteInfo, so the note must
 * be loaded before the menu is used. In every share target the link is the server URL plus the
 * share view path and the note id. The image is the activity's share image URL when it is
 * non-empty, otherwise the bundled drawable.
 */
package com.belvaza.ui.activity.bbs;

import android.content.Intent;
import android.text.TextUtils;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.share.SharePopup;
import com.belvaza.ui.share.ShareService;

class BbsShareListener implements SharePopup.ShareMenuListener
{
	final BbsNoteDetailActivity activity;
	
	BbsShareListener(BbsNoteDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onWarn()
	{
		// Passes null as the second argument, so only the note itself is given.
		activity.reportContent(activity.noteInfo, null);
	}

	@Override
	public void onWeixin()
	{
		Object imgObj;
		// The image is typed Object because it is either a URL string or a drawable resource id;
		// TextUtils.isEmpty treats null like empty, so both fall back to the drawable.
		if (!TextUtils.isEmpty(activity.getShareImageUrl())) {
			imgObj = activity.getShareImageUrl();
		}
		else {
			imgObj = R.drawable.share_log;
		}
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(activity.config.getServerUrl() + "/");
		// Example: server URL S and note id 42 give S/cam25_iface/shareView.action?id=42.
		urlBuilder.append("cam25_iface/shareView.action?id=").append(activity.noteInfo.getId());
		ShareService.ShareBean bean = new ShareService.ShareBean("我发现了一个好玩的帖子，速来围观→_→", activity.noteInfo.getContent(), urlBuilder.toString(), imgObj);
		ShareService.share(activity, ShareService.ShareType.WeiXin, bean, new WeiXinShareCallback(this));
	}

	@Override
	public void onSina()
	{
		String replyTitle = "我发现了一个好玩的帖子，速来围观→_→";
		StringBuilder bbsUrl = new StringBuilder();
		bbsUrl.append(activity.config.getServerUrl() + "/");
		// Sina gets no separate link: the URL, followed by a space, is appended to the title to
		// form the content, and the bean's URL slot is null.
		bbsUrl.append("cam25_iface/shareView.action?id=").append(activity.noteInfo.getId()).append(" ");
		String replyContent = replyTitle  + bbsUrl;
		Object imgObj;
		if (!TextUtils.isEmpty(activity.getShareImageUrl())) {
			imgObj = activity.getShareImageUrl();
		}
		else {
			imgObj = R.drawable.share_log;
		}
		ShareService.ShareBean bean = new ShareService.ShareBean(replyTitle, replyContent, null, imgObj);
		ShareService.share(activity, ShareService.ShareType.SinA, bean, new SinaShareCallback(this));
	}

	@Override
	public void onQzone()
	{
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(activity.config.getServerUrl() + "/");
		urlBuilder.append("cam25_iface/shareView.action?id=").append(activity.noteInfo.getId());
		Object imgObj;
		if (!TextUtils.isEmpty(activity.getShareImageUrl())) {
			imgObj = activity.getShareImageUrl();
		}
		else {
			imgObj = R.drawable.share_log;
		}
		ShareService.ShareBean bean = new ShareService.ShareBean("我发现了一个好玩的帖子，速来围观→_→", activity.noteInfo.getContent(), urlBuilder.toString(), imgObj);
		ShareService.share(activity, ShareService.ShareType.QQZone, bean, new QZoneShareCallback(this));
	}

	@Override
	public void onQQ()
	{
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(activity.config.getServerUrl() + "/");
		urlBuilder.append("cam25_iface/shareView.action?id=").append(activity.noteInfo.getId());
		Object imgObj;
		if (!TextUtils.isEmpty(activity.getShareImageUrl())) {
			imgObj = activity.getShareImageUrl();
		}
		else {
			imgObj = R.drawable.share_log;
		}
		ShareService.ShareBean bean = new ShareService.ShareBean("我发现了一个好玩的帖子，速来围观→_→", activity.noteInfo.getContent(), urlBuilder.toString(), imgObj);
		ShareService.share(activity, ShareService.ShareType.QQ, bean, new QqShareCallback(this));
	}

	@Override
	public void onWeixinCircle()
	{
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(activity.config.getServerUrl() + "/");
		urlBuilder.append("cam25_iface/shareView.action?id=").append(activity.noteInfo.getId());
		Object imgObj;
		if (!TextUtils.isEmpty(activity.getShareImageUrl())) {
			imgObj = activity.getShareImageUrl();
		}
		else {
			imgObj = R.drawable.share_log;
		}
		// Unlike the other targets, the note content is passed first and the fixed slogan second.
		ShareService.ShareBean bean = new ShareService.ShareBean(activity.noteInfo.getContent(), "我发现了一个好玩的帖子，速来围观→_→", urlBuilder.toString(), imgObj);
		ShareService.share(activity, ShareService.ShareType.WeiXinCircle, bean, new WeiXinCircleShareCallback(this));
	}

	@Override
	public void onDelete()
	{
		activity.deleteContent(activity.noteInfo, null);
	}

	@Override
	public void onCopy()
	{
		activity.copyText(activity.noteInfo.getContent());
	}

	@Override
	public void onChat()
	{
		Intent intent = new Intent(activity, BbsHomePageActivity.class);
		// Opens the home page screen for the note's author, passing the my_top view id as the flag
		// extra.
		intent.putExtra("flag", R.id.my_top);
		intent.putExtra("user_id", activity.noteInfo.getUserId());
		activity.startActivity(intent);
	}
}
