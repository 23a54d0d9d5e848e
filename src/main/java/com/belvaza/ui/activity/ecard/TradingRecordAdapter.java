/*
 * Adapter for card trading records, kept sorted by TradingRecordInfo's natural order after every
 * insertion. addRecord skips a record that matches an existing one on date-time, amount and type,
 * while addRecords appends a batch without that check. getView shows type 2 as a green top-up with
 * a plus sign and type 6 as a spend with a minus sign, with amounts divided by 100 and shown to
 * two decimals, and reformats the date-time.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.TradingRecordInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TradingRecordAdapter extends BaseAdapter {
    /**
     * Incoming date-times are 14 digits running from year to second; they are shown as month-day
     * and hour:minute.
     */
    private DateFormat parseFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

    private Activity activity;
    private List<TradingRecordInfo> records;

    public TradingRecordAdapter(Activity activity) {
        this.activity = activity;
        this.records = new ArrayList<TradingRecordInfo>();
    }

    public void clear() {
        records.clear();
        notifyDataSetChanged();
    }

    /**
     * Every existing record is compared on date-time with equals and on amount and type with ==;
     * any match drops the new record without a refresh.
     */
    public void addRecord(TradingRecordInfo record) {
        boolean isExist = false;
        for (TradingRecordInfo item : records) {
            if (item.getTradingDateTime().equals(record.getTradingDateTime())
                    && item.getTradingMoney() == record.getTradingMoney()
                    && item.getTradingType() == record.getTradingType()) {
                isExist = true;
            }
        }

        if (isExist == false) {
            records.add(record);
            // Collections.sort needs TradingRecordInfo to be Comparable, and the whole list is
            // sorted again for each record added.
            Collections.sort(records);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike addRecord, this keeps records that duplicate existing ones.
     */
    public void addRecords(List<TradingRecordInfo> records) {
        this.records.addAll(records);
        Collections.sort(this.records);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever sorting moves records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordHolder holder = null;
        if (convertView != null && convertView.getId() == R.id.list_item) {
            holder = (RecordHolder) convertView.getTag();
        } else {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_ecard_nfc_jymx, null);
            holder = new RecordHolder();
            holder.typeView = (TextView) convertView.findViewById(R.id.tvType);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tvMoney);
            holder.dateView = (TextView) convertView.findViewById(R.id.tvDate);

            convertView.setTag(holder);
        }

        if (records.size() >= 1) {
            TradingRecordInfo item = records.get(position);
            if (item != null) {
                // E.g. type 2 with amount 1250 shows "+12.50元" in green, and type 6 with 300 shows
                // "-3.00元" in text_66; other types leave the type and money text as they were.
                if (item.getTradingType() == 2) {
                    holder.typeView.setText("充值");
                    holder.moneyView.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.moneyView.setText("+" + String.format("%1$.2f元", item.getTradingMoney() / 100.0f));
                } else if (item.getTradingType() == 6) {
                    holder.typeView.setText("消费");
                    holder.moneyView.setTextColor(activity.getResources().getColor(R.color.text_66));
                    holder.moneyView.setText("-" + String.format("%1$.2f元", item.getTradingMoney() / 100.0f));
                }

                try {
                    // On a ParseException the date text is not set.
                    holder.dateView.setText(displayFormat.format(parseFormat.parse(item.getTradingDateTime())));
                } catch (ParseException e) {
                }
            }
        }

        return convertView;
    }

    private class RecordHolder {
        private TextView typeView;
        private TextView moneyView;
        private TextView dateView;
    }

}
