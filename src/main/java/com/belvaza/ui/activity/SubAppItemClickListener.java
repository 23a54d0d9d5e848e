/*
 * Item click listener for the sub-app list. It takes the adapter item at the clicked position,
 * casts it to SubApp and hands it to the activity's subAppLauncher, so the adapter must hold
 * SubApp items.
 */
package com.belvaza.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvaza.rest.entities.index.SubApp;

class SubAppItemClickListener implements AdapterView.OnItemClickListener {
    final SubAppActivity activity;

    SubAppItemClickListener(SubAppActivity act) {
        this.activity = act;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        this.activity.subAppLauncher.launch((SubApp) activity.adapter
                .getItem(position));
    }
}
