/*
 * Share chooser screen: createIntent packs a ShareBean into the intent. A tap on one of the five
 * platform views passes that bean and the matching share type to ShareService, and
 * ShareDoneCallback closes the screen on success.
 */
package com.belvaza.ui.activity.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.share.ShareService;

/** 分享页：选择平台后通过 ShareService 分享 createIntent 传入的内容 */
public class ShareActivity extends AppBaseActivity implements View.OnClickListener {
	/** 顺序与 ShareService.ShareType 相同，最后是取消 */
	private static final int[] ITEMS = { R.id.share_weixin, R.id.share_circle, R.id.share_qq, R.id.share_qzone,
			R.id.share_sina, R.id.tvCancel };

	public static Intent createIntent(Context context, ShareService.ShareBean bean) {
		return new Intent(context, ShareActivity.class).putExtra("bean", bean);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_share);
		for (int id : ITEMS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// Indexes 0 to 4 map to ShareType.values() by position; for example, share_qq at index 2
		// becomes values()[2]. Cancel at index 5, or any other id, falls through to finish().
		for (int i = 0; i < 5; i++) {
			if (v.getId() == ITEMS[i]) {
				ShareService.share(this, ShareService.ShareType.values()[i],
						(ShareService.ShareBean) getIntent().getSerializableExtra("bean"), new ShareDoneCallback(this));
				return;
			}
		}
		finish();
	}
}
