/*
 * Final step of charging. It shows the amount passed in, then requests ECARD_QUANCUN for the given
 * order number. ChargeResultCallback passes the reply to showChargeResult, which lists the order
 * steps and decides whether the machine-address link is shown. The back, done and link taps are
 * handled by separate listener classes.
 */
package com.belvaza.ui.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.QuancunResult;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.ui.common.AppBaseActivity;

/** 充值成功：金额、订单各步骤、领款机位置链接，返回和完成 */
public class EcardChargeSuccessActivity extends AppBaseActivity {
    /**
     * Starts as an empty result, so the field is never null before the reply arrives.
     */
    QuancunResult chargeResult = new QuancunResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_charge_success);
        ((TextView) findViewById(R.id.tvMoney)).setText(getIntent().getStringExtra("amount") + "元");
        findViewById(R.id.btnBack).setOnClickListener(new ChargeSuccessBackClickListener(this));
        findViewById(R.id.btnOk).setOnClickListener(new ChargeSuccessDoneClickListener(this));
        findViewById(R.id.tvDrawMachine).setOnClickListener(new DrawMachineAddressClickListener(this));
        EcardReqData req = new EcardReqData("ECARD_QUANCUN");
        req.setOrderNo(getIntent().getStringExtra("orderNo"));
        sendRequest(req, new ChargeResultCallback(this));
    }

    void showChargeResult(QuancunResult result) {
        chargeResult = result;
        // The adapter gets the overall status at construction and the step list as its data.
        OrderStatusAdapter adapter = new OrderStatusAdapter(this, result.getStatus());
        adapter.setDataList(result.getSteps());
        ((ListView) findViewById(R.id.lvSteps)).setAdapter(adapter);
        // The link row is hidden when the URL is null or empty.
        findViewById(R.id.tvDrawMachine).setVisibility(
                TextUtils.isEmpty(result.getDrawMoneyMachineAddressURL()) ? View.GONE : View.VISIBLE);
    }
}
