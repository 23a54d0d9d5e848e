package com.belvaza.im.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.walkersoft.mobile.app.ui.BaseListAdapter;
import com.belvaza.rest.entities.my.FriendInfo;

import java.util.List;

/** 可勾选的好友列表 */
class FriendSelectAdapter extends BaseListAdapter<FriendInfo> {

    FriendSelectAdapter(Context context) {
        super(context);
    }

    void setData(List<FriendInfo> friends) {
        setDataList(friends);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        view.setText(getItem(position).getName());
        view.setChecked(getItem(position).isChecked());
        return view;
    }
}
