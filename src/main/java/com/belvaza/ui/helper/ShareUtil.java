/*
 * Collects share settings through setters; share then builds a ShareBean and calls ShareService
 * with this object as the callback. shareSuccess forwards the result to the optional
 * OnShareListener. The setters can be called in any order, as long as they come before share.
 */
package com.belvaza.ui.helper;

import android.content.Context;

import com.belvaza.ui.share.ShareService;

/**
 * 按设定的类型和内容分享（经 ShareService），结果交给 OnShareListener。
 */
public class ShareUtil extends ShareService.ShareCallback {

	/** 与 ShareService.ShareType 顺序相同 */
	public enum SHARE_TYPE {
		/**
		 * Mapped to ShareService.ShareType by ordinal, so reordering either enum sends shares to
		 * the wrong platform.
		 */
		WEIXIN, WEIXIN_CIRCLE, QQ, QQ_ZONE, SINA
	}

	public interface OnShareListener {
		void onSuccess();
		void onFailure();
	}

	private final Context context;
	private OnShareListener listener;
	/**
	 * Used when setShareType is never called.
	 */
	private SHARE_TYPE shareType = SHARE_TYPE.WEIXIN;
	private String title;
	private String content;
	private String targetUrl;
	/**
	 * Boxed into the bean's Object image field; it is 0 if never set.
	 */
	private int imageRes;
	private boolean textOnly;

	public ShareUtil(Context context) {
		this.context = context;
	}

	public void setOnShareListener(OnShareListener listener) {
		this.listener = listener;
	}

	public void setShareType(SHARE_TYPE shareType) {
		this.shareType = shareType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setImageRes(int imageRes) {
		this.imageRes = imageRes;
	}

	/** 只分享文字：标题即正文，不带链接 */
	public void setTextOnly(boolean textOnly) {
		this.textOnly = textOnly;
	}

	public void share() {
		// Text-only sends the title as both title and body with no link; content and targetUrl are
		// ignored.
		ShareService.ShareBean bean = textOnly ? new ShareService.ShareBean(title, title, null, imageRes)
				: new ShareService.ShareBean(title, content, targetUrl, imageRes);
		// For example, QQ has ordinal 2 and maps to ShareType.QQ.
		ShareService.share(context, ShareService.ShareType.values()[shareType.ordinal()], bean, this);
	}

	@Override
	public void shareSuccess() {
		// The listener is optional; without one the result is dropped.
		if (listener != null) {
			listener.onSuccess();
		}
	}
}
