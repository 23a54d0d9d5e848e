/*
 * Shows the card's transaction records in the list layout it shares with ChooseEcardActivity. A
 * non-selectable header sits above the rows. The ECARD_RECORDS request is answered by
 * TradingRecordCallback, which refills recordAdapter.
 */
package com.belvaza.ui.activity.ecard;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.ui.common.AppBaseActivity;

/** NFC 查询：卡的交易明细（读卡设备在此不可用，取自服务端） */
public class EcardNfcActivity extends AppBaseActivity {
    TradingRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_list);
        recordAdapter = new TradingRecordAdapter(this);
        ListView listView = (ListView) findViewById(R.id.listView);
        TextView header = new TextView(this);
        header.setText("交易明细");
        // The header is not selectable and takes list position 0.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(recordAdapter);
        sendRequest(new EcardReqData("ECARD_RECORDS"), new TradingRecordCallback(this));
    }
}
