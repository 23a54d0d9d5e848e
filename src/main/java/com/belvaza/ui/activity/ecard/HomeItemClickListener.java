/*
 * Handles a tap in the ecard home grid by matching the tapped SubApp's name with the
 * ecard_home_nfc string and opening EcardNfcActivity on a match; taps on any other entry do
 * nothing.
 */
package com.belvaza.ui.activity.ecard;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.index.SubApp;

/**
 * 一卡通首页列表点击事件
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final EcardHomeActivity activity;

    HomeItemClickListener(EcardHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubApp subMenus = activity.gridAdapter.getDataList().get(position);
        String title = subMenus.getName();
        // Matching is by display name, so the entry's name must equal the string resource text
        // exactly.
        if (activity.getString(R.string.ecard_home_nfc).equals(title)) {
            activity.openActivity(EcardNfcActivity.class);
        }
    }
}
