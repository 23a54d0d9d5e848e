package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.BankPayWay;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

//银行卡充值列表适配器
class BankPayWayAdapter extends BaseListAdapter<BankPayWay> {

    BankPayWayAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ecard_chargeway, null);
            convertView.findViewById(R.id.imgThirdWay).setVisibility(View.GONE);
        }
        BankPayWay item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tvBankName)).setText(item.getBankName());
        ((TextView) convertView.findViewById(R.id.tvBankNum)).setText(item.getBankNum());
        return convertView;
    }
}
