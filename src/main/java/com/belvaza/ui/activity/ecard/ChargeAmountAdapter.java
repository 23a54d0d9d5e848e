/*
 * Adapter for the list of charge amounts. selectAmount picks one row and clears the rest, and
 * getView shows each MoneyInfo's amount and enables its text only for a picked row. The last row
 * is handled apart: when picked it takes state 2, which per the state comment marks the entry that
 * can be typed in by hand.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.walkersoft.mobile.app.ui.BaseListAdapter;

//充值金额列表适配器
public class ChargeAmountAdapter extends BaseListAdapter<MoneyInfo> {
    private Context context;

    public ChargeAmountAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every row other than idx is reset to 0, and idx gets 2 if it is the last row, else 1. E.g.
     * with 4 rows, selectAmount(3) gives 0,0,0,2 and selectAmount(1) gives 0,1,0,0; an idx outside
     * 0 to size-1 leaves every row at 0.
     */
    public void selectAmount(int idx) {
        //0不显示对号不可选，1显示对号可单选，2显示对号可手动输入
        for (int i = 0; i < dataList.size(); i++) {
            if (i != idx) {
                dataList.get(i).setIschecked(0);
            } else {
                if (idx == dataList.size() - 1) {
                    dataList.get(idx).setIschecked(2);
                } else {
                    dataList.get(idx).setIschecked(1);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AmountHolder holder = null;
        // A recycled view is reused only when its id is R.id.list_item; otherwise a new row is
        // inflated and its holder stored as the tag.
        if (convertView != null && convertView.getId() == R.id.list_item) {
            holder = (AmountHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ecard_charge_jine, null);
            holder = new AmountHolder();
            holder.moneyView = (TextView) convertView.findViewById(R.id.tvMoney);
            convertView.setTag(holder);
        }

        if (dataList.size() > 0) {
            MoneyInfo item = dataList.get(position);
            // Rows with isValue get a yuan suffix; other rows show getJine exactly as stored.
            if (item.isValue()) {
                holder.moneyView.setText(item.getJine() + "元");
            } else {
                holder.moneyView.setText(item.getJine());
            }

            // States 1 and 2 enable the text and state 0 disables it, so each row reflects the
            // last selectAmount call.
            if (item.getIschecked() == 1 || item.getIschecked() == 2) {
                holder.moneyView.setEnabled(true);
            } else {
                holder.moneyView.setEnabled(false);
            }
        }

        return convertView;
    }

    class AmountHolder {
        ImageView imageView;
        TextView moneyView;
    }

}
