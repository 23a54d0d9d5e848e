/*
 * Click handler holding one TalentInfo that hands it to HomePeopleView.handleTalentClick when
 * clicked.
 */
package com.belvaza.ui.fragment;

import android.view.View;

import com.belvaza.rest.entities.index.TalentInfo;

class TalentClickListener implements View.OnClickListener {
	final HomePeopleView view;
	final TalentInfo info;

	TalentClickListener(HomePeopleView view, TalentInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		view.handleTalentClick(info);
	}
}
