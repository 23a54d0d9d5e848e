package com.belvaza.ui.activity.ecard;

import java.util.List;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.common.AppBaseActivity;

/** 选择充值的卡：表头一行下列出已绑定的卡，点选后把卡号和序号交回 */
public class ChooseEcardActivity extends AppBaseActivity {
    List<String> cardList;
    CardListAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_list);
        cardList = getIntent().getStringArrayListExtra("cards");
        cardAdapter = new CardListAdapter(this);
        cardAdapter.setSelectedIndex(getIntent().getIntExtra("index", 0));
        cardAdapter.setDataList(cardList);
        ListView listView = (ListView) findViewById(R.id.listView);
        TextView header = new TextView(this);
        header.setText("选择充值的卡");
        listView.addHeaderView(header, null, false);
        listView.setAdapter(cardAdapter);
        listView.setOnItemClickListener(new ChooseCardItemClickListener(this));
    }

    void finishActivity() {
        finish();
    }
}
