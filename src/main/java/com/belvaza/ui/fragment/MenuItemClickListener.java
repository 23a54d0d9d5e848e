/*
 * Item click handler for the home menu list that dispatches on the clicked item's menuId and then
 * dismisses the dialog.
 */
package com.belvaza.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final HomeMenuDialogView view;
    final HomeMenuAdapter adapter;

    MenuItemClickListener(HomeMenuDialogView view, HomeMenuAdapter adapter) {
        this.view = view;
        this.adapter  = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        HomeMenuDialogView.HomeMenuItem item = adapter.getItem(position);
        // menuId 0 goes to onPrimaryMenuClick and 1 to onSecondaryMenuClick, both with the list
        // position; any other id only dismisses.
        if(item.menuId == 0){
            view.onPrimaryMenuClick(position);
        }else  if(item.menuId == 1){
            view.onSecondaryMenuClick(position);
        }
        view.dismiss();
    }
}
