/*
 * Handles a tap in the card list. The tapped card is marked selected in the adapter, counted as
 * the main card for the first card and as a sub card otherwise, then returned to the caller as the
 * serialized card plus its index in cardList before the activity closes.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvaza.utils.ClickStatistics;

//卡列表点击事件
class ChooseCardItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseEcardActivity activity;

    ChooseCardItemClickListener(ChooseEcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one above cardList indexes: position n selects cardList[n - 1], so
        // positions 1 to cardList.size() are accepted.
        if (position < 1 || position > activity.cardList.size()) {
            return;
        }

        activity.cardAdapter.setSelectedIndex(position - 1);
        activity.cardAdapter.notifyDataSetChanged();

        //统计主卡、副卡的点击
        if (position == 1) {
            ClickStatistics.recordChooseCardClick(activity.getBaseContext(), "主卡");
        } else {
            ClickStatistics.recordChooseCardClick(activity.getBaseContext(), "副卡");
        }

        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // The caller gets the card under "cardInfo" and its zero-based index under "index"; e.g.
        // tapping position 2 returns cardList.get(1) and index 1.
        bundle.putSerializable("cardInfo", activity.cardList.get(position - 1));
        bundle.putInt("index", position - 1);
        data.putExtras(bundle);

        activity.setResult(Activity.RESULT_OK, data);
        activity.finishActivity();
    }
}
