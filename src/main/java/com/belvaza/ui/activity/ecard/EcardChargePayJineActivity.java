/*
 * First step of charging a card: choose a card and an amount. Opening the screen requests
 * ECARD_CHARGE_INFO, and ChargeInfoCallback fills the amount grid and the card list through
 * showChargeInfo. Tapping the card line opens ChooseEcardActivity with request code 1, whose
 * result updates cardIndex. Next checks the amount and opens the pay-way screen with request code
 * 2. An OK result from that flow, forwarded from the success screen, closes this screen too.
 */
package com.belvaza.ui.activity.ecard;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.ui.common.AppBaseActivity;

/** 充值金额：选择卡和金额（最后一行手动输入），下一步选择支付方式 */
public class EcardChargePayJineActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ChargeAmountAdapter amountAdapter;
    /**
     * Stays empty until the charge info arrives. While it is empty, Next refuses to continue.
     */
    ArrayList<String> cards = new ArrayList<String>();
    /**
     * Index into cards for the selected card. It starts at 0 and is replaced only by the chooser's
     * result.
     */
    int cardIndex;
    private TextView cardView;
    private EditText amountEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_charge_jine);
        cardView = (TextView) findViewById(R.id.tvCard);
        cardView.setOnClickListener(this);
        amountEdit = (EditText) findViewById(R.id.etAmount);
        amountAdapter = new ChargeAmountAdapter(this);
        GridView grid = (GridView) findViewById(R.id.gvAmount);
        grid.setAdapter(amountAdapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        sendRequest(new EcardReqData("ECARD_CHARGE_INFO"), new ChargeInfoCallback(this));
    }

    /** data: amounts 可选金额（元），cards 已绑定的卡号 */
    void showChargeInfo(JSONObject data) {
        ArrayList<MoneyInfo> list = new ArrayList<MoneyInfo>();
        // Each server amount becomes a preset row marked with value true.
        for (Object amount : data.getJSONArray("amounts")) {
            list.add(new MoneyInfo(amount.toString(), true));
        }
        // The manual-entry row is always appended last. onItemClick depends on that when it
        // decides whether to show the edit field.
        list.add(new MoneyInfo("其他金额", false));
        amountAdapter.setDataList(list);
        // Copied into an ArrayList because putStringArrayListExtra only accepts that type.
        cards = new ArrayList<String>(data.getJSONArray("cards").toJavaList(String.class));
        showCard();
    }

    private void showCard() {
        // Requires cards to hold at least cardIndex + 1 entries.
        cardView.setText("充值卡号：" + cards.get(cardIndex));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        amountAdapter.selectAmount(position);
        // The field appears only for the last row. With three presets the count is 4, so tapping
        // position 3 shows it and positions 0 to 2 hide it.
        amountEdit.setVisibility(position == amountAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == cardView) {
            Intent intent = new Intent(this, ChooseEcardActivity.class);
            intent.putStringArrayListExtra("cards", cards);
            startActivityForResult(intent.putExtra("index", cardIndex), 1);
            return;
        }
        // Starts empty so that, when no row is checked, the regex check below rejects it.
        String amount = "";
        for (MoneyInfo item : amountAdapter.getDataList()) {
            if (item.getIschecked() != 0) {
                // The last checked row wins. A state of 1 takes the preset amount, and any other
                // nonzero state reads the trimmed manual entry.
                amount = item.getIschecked() == 1 ? item.getJine() : amountEdit.getText().toString().trim();
            }
        }
        // Accepts digits with at most two decimals: "50" and "12.5" pass, while ".5" and "12.345"
        // fail. "0" and "0.00" match the pattern but fail the positive check.
        if (cards.isEmpty() || !amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            showToastMessage("请选择或输入正确的充值金额");
            return;
        }
        Intent intent = new Intent(this, EcardChargePayWayAppActivity.class).putExtra("amount", amount);
        startActivityForResult(intent.putExtra("cardNo", cards.get(cardIndex)), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the card chooser. A missing "index" falls back to the first card.
        if (resultCode == RESULT_OK && requestCode == 1) {
            cardIndex = data.getIntExtra("index", 0);
            showCard();
        } else if (resultCode == RESULT_OK) {
            finish(); // 充值成功界面返回
        }
    }
}
