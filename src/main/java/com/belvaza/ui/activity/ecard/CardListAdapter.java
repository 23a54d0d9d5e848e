package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

//卡号列表适配器：第一张为主卡，其余为副卡，选中的一张带对号
class CardListAdapter extends BaseListAdapter<String> {
    private int selectedIndex;

    CardListAdapter(Context context) {
        super(context);
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ecard_chargeway, null);
            convertView.findViewById(R.id.imgThirdWay).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tvBankName)).setText(position == 0 ? "主卡" : "副卡");
        ((TextView) convertView.findViewById(R.id.tvBankNum)).setText(dataList.get(position));
        convertView.findViewById(R.id.rbtnSelectWay).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
