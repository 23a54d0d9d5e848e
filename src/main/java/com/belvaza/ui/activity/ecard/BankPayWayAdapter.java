/*
 * List adapter for bank cards used for top-up, showing each card's bank name and number. The
 * third-party icon is always hidden. selectedIndex controls the check mark: no selection checks
 * every row, and a selection checks only that row.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.BankPayWay;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

//银行卡充值列表适配器；选卡界面也用它列卡号，只有选中的一张带对号
class BankPayWayAdapter extends BaseListAdapter<BankPayWay> {
    /**
     * -1 means no selection, so every row shows the check mark.
     */
    private int selectedIndex = -1;

    BankPayWayAdapter(Context context) {
        super(context);
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ecard_chargeway, null);
            // Hidden only at inflation; recycled rows are never shown again, so it stays hidden.
            convertView.findViewById(R.id.imgThirdWay).setVisibility(View.GONE);
        }
        BankPayWay item = dataList.get(position);
        ((TextView) convertView.findViewById(R.id.tvBankName)).setText(item.getBankName());
        ((TextView) convertView.findViewById(R.id.tvBankNum)).setText(item.getBankNum());
        // Example: with selectedIndex 2, only row 2 shows the mark. INVISIBLE keeps the mark's
        // space, so the rows stay aligned.
        convertView.findViewById(R.id.rbtnSelectWay).setVisibility(selectedIndex < 0 || position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
