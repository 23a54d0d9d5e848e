/*
 * Shows a row of home-page people, one avatar and name per TalentInfo. Each item gets a
 * TalentClickListener built with this view and its entry. handleTalentClick opens
 * JsMethodWebViewActivity with the person's name as title and url as webpath.
 */
package com.belvaza.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.TalentInfo;
import com.belvaza.utils.ImageLoader;
import com.belvaza.web.api.JsMethodWebViewActivity;

import java.util.List;

/**
 * 首页人物：每人一个头像和姓名，点击打开其介绍页。
 */
public class HomePeopleView extends LinearLayout {

	public HomePeopleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTalents(List<TalentInfo> talents) {
		// Clears the previous row first, so repeated calls replace items instead of appending; an
		// empty list leaves the row empty.
		removeAllViews();
		for (TalentInfo info : talents) {
			View item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_icon, this, false);
			((TextView) item.findViewById(R.id.tv_title)).setText(info.getName());
			ImageLoader.load(getContext(), info.getIcon()).circle(true)
					.placeholder(R.drawable.icon_default_app).into((ImageView) item.findViewById(R.id.iv_image));
			item.setOnClickListener(new TalentClickListener(this, info));
			// Width 0 with weight 1 splits the row evenly, e.g. four people get a quarter of the
			// width each.
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	void handleTalentClick(TalentInfo info) {
		Intent intent = new Intent(getContext(), JsMethodWebViewActivity.class);
		intent.putExtra("title", info.getName());
		intent.putExtra("webpath", info.getUrl());
		getContext().startActivity(intent);
	}
}
