/*
 * Lists the bound card numbers handed in through the "cards" extra so one can be picked for
 * charging. The incoming "index" marks the current choice, and a non-selectable header sits above
 * the rows. Tapping a row is handled by ChooseCardItemClickListener, which can close the screen
 * through finishActivity.
 */
package com.belvaza.ui.activity.ecard;

import java.util.ArrayList;
import java.util.List;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.BankPayWay;
import com.belvaza.ui.common.AppBaseActivity;

/** 选择充值的卡：表头一行下列出已绑定的卡，点选后把卡号和序号交回 */
public class ChooseEcardActivity extends AppBaseActivity {
    List<String> cardList;
    BankPayWayAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_list);
        cardList = getIntent().getStringArrayListExtra("cards");
        List<BankPayWay> cards = new ArrayList<BankPayWay>();
        // The "cards" extra must be present, because the loop reads it directly.
        for (String no : cardList) {
            BankPayWay card = new BankPayWay();
            // cards is empty only on the first pass, so the first number is labelled as the main
            // card and every later one as a secondary card.
            card.setBankName(cards.isEmpty() ? "主卡" : "副卡");
            card.setBankNum(no);
            cards.add(card);
        }
        cardAdapter = new BankPayWayAdapter(this);
        // With no "index" extra the first card is highlighted.
        cardAdapter.setSelectedIndex(getIntent().getIntExtra("index", 0));
        cardAdapter.setDataList(cards);
        ListView listView = (ListView) findViewById(R.id.listView);
        TextView header = new TextView(this);
        header.setText("选择充值的卡");
        // The header takes list position 0, so the first card is at list position 1 while it is at
        // adapter index 0.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(cardAdapter);
        listView.setOnItemClickListener(new ChooseCardItemClickListener(this));
    }

    void finishActivity() {
        finish();
    }
}
