/*
 * Home-page view shown before a card is bound. It inflates its layout into itself and forwards
 * taps on btnOk to the BindListener set by its owner.
 */
package com.belvaza.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvaza.enterprise.xnairport.R;

/**
 * 首页未绑卡时的区域：绑定校园卡按钮。
 */
public class HomeBindEcarView extends LinearLayout implements View.OnClickListener {

	public interface BindListener {
		void onBind();
	}

	private BindListener listener;

	public HomeBindEcarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_home_bind_ecard, this);
		findViewById(R.id.btnOk).setOnClickListener(this);
	}

	public void setBindListener(BindListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Taps before setBindListener is called are ignored.
		if (listener != null) {
			listener.onBind();
		}
	}
}
