// The share platforms (WeChat, Moments, QQ, Qzone, Weibo) are an outside service that can't be had:
// share() is a plain stand-in that takes the bean and reports success to the callback.
package com.belvaza.ui.share;

import android.content.Context;

import java.io.Serializable;

public class ShareService {

	/**
	 * Order must match ShareUtil.SHARE_TYPE, which converts to this enum by ordinal.
	 */
	public enum ShareType {
		WeiXin, WeiXinCircle, QQ, QQZone, SinA
	}

	/** 分享内容：标题、正文、链接，图片为网址或资源 id */
	public static class ShareBean implements Serializable {
		public final String title;
		public final String content;
		public final String url;
		public final Object image;

		public ShareBean(String title, String content, String url, Object image) {
			this.title = title;
			this.content = content;
			this.url = url;
			this.image = image;
		}
	}

	/**
	 * Only a success report is defined; there is no failure method.
	 */
	public static abstract class ShareCallback {
		public abstract void shareSuccess();
	}

	public static void share(Context context, ShareType type, ShareBean bean, ShareCallback callback) {
		// A null callback is allowed and simply gets no report; context, type and bean are not
		// read here.
		if (callback != null) {
			callback.shareSuccess();
		}
	}
}
