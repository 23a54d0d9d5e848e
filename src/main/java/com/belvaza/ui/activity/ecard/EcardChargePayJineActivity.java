package com.belvaza.ui.activity.ecard;

import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 充值金额：选择要充值的卡和金额（最后一行手动输入），下一步选择支付方式。
 */
public class EcardChargePayJineActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ChargeAmountAdapter amountAdapter;
    ArrayList<String> cards = new ArrayList<String>();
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
        JSONArray amounts = data.getJSONArray("amounts");
        for (int i = 0; i < amounts.size(); i++) {
            list.add(new MoneyInfo(amounts.getString(i), true));
        }
        list.add(new MoneyInfo("其他金额", false));
        amountAdapter.setDataList(list);
        cards = new ArrayList<String>(data.getJSONArray("cards").toJavaList(String.class));
        showCard();
    }

    private void showCard() {
        cardView.setText("充值卡号：" + cards.get(cardIndex));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        amountAdapter.selectAmount(position);
        amountEdit.setVisibility(position == amountAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCard) {
            Intent intent = new Intent(this, ChooseEcardActivity.class);
            intent.putStringArrayListExtra("cards", cards);
            intent.putExtra("index", cardIndex);
            startActivityForResult(intent, 1);
            return;
        }
        String amount = null;
        for (MoneyInfo item : amountAdapter.getDataList()) {
            if (item.getIschecked() == 1) {
                amount = item.getJine();
            } else if (item.getIschecked() == 2) {
                amount = amountEdit.getText().toString().trim();
            }
        }
        try {
            if (cards.isEmpty() || Double.parseDouble(amount) <= 0) {
                throw new NumberFormatException();
            }
        } catch (RuntimeException e) {
            showToastMessage("请选择或输入正确的充值金额");
            return;
        }
        Intent intent = new Intent(this, EcardChargePayWayAppActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("cardNo", cards.get(cardIndex));
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            cardIndex = data.getIntExtra("index", 0);
            showCard();
        } else {
            // 充值成功界面返回
            finish();
        }
    }
}
