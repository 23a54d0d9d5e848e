/*
 * Second step of charging: pick how to pay. Opening the screen requests ECARD_PAY_WAYS, and
 * PayWayListCallback fills the bank list and the third-party list through showPayWays. A bank
 * payment creates the order at once. A third-party choice arrives as message msgThirdPayWay on the
 * handler. createOrder sends ECARD_PAY_ORDER, and PayOrderCallback then queries either the
 * transfer result or the payment status. Failures end in onChargeFailed, which reopens selection.
 * Success ends in finishCharge, which opens the success screen.
 */
package com.belvaza.ui.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.BankPayWay;
import com.belvaza.rest.entities.ecard.EcardReqData;
import com.belvaza.rest.entities.ecard.ThirdPayWay;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;
import com.belvaza.ui.common.AppBaseActivity;

/** 充值支付方式：银行卡或第三方支付；下单后银行卡查询圈存结果，第三方查询订单支付状态 */
public class EcardChargePayWayAppActivity extends AppBaseActivity implements Handler.Callback, View.OnClickListener {
    /**
     * Message code for a payment outcome. The PAY_STATUS values travel in arg1, so
     * PAY_STATUS_MISSING sharing the value 2 does not clash with it.
     */
    static final int PAY_RESULT = 2;
    static final int PAY_STATUS_FAILED = 1;
    static final int PAY_STATUS_MISSING = 2;
    /**
     * Message code for starting a third-party order. It is matched only against msg.what.
     */
    final int msgThirdPayWay = 1;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread even when notifyPayResult is called from elsewhere.
     */
    final Handler handler = new Handler(this);

    String chargeAmount;
    String cardNo;
    String payWayId;
    String payWayName;
    String orderNo;
    /**
     * Reset to true by onChargeFailed so another way can be picked after a failure.
     */
    boolean canSelectPayWay = true;
    boolean determineOrder;
    int clickCount;
    BankPayWayAdapter bankPayWayAdapter;
    ThirdPayWayAdapter thirdPayWayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_charge_payway);
        chargeAmount = getIntent().getStringExtra("amount");
        cardNo = getIntent().getStringExtra("cardNo");
        ((TextView) findViewById(R.id.tvMoney)).setText(chargeAmount + "元");
        bankPayWayAdapter = new BankPayWayAdapter(this);
        ListView bankList = (ListView) findViewById(R.id.lvBankWay);
        bankList.setAdapter(bankPayWayAdapter);
        bankList.setOnItemClickListener(new BankWayItemClickListener(this));
        thirdPayWayAdapter = new ThirdPayWayAdapter(this);
        ListView thirdList = (ListView) findViewById(R.id.lvThirdWay);
        thirdList.setAdapter(thirdPayWayAdapter);
        thirdList.setOnItemClickListener(new ThirdWayItemClickListener(this));
        thirdPayWayAdapter.setSelectClickListener(this);
        sendRequest(new EcardReqData("ECARD_PAY_WAYS"), new PayWayListCallback(this));
    }

    /** 第三方方式的选择图标（标签为行位置）：同点击该行 */
    @Override
    public void onClick(View v) {
        // The view's tag must be an Integer row position. The parent is passed as null.
        new ThirdWayItemClickListener(this).onItemClick(null, v, (Integer) v.getTag(), 0);
    }

    /** data: banks 银行卡方式，thirds 第三方方式 */
    void showPayWays(JSONObject data) {
        // The data must carry both the "banks" and "thirds" arrays.
        bankPayWayAdapter.setDataList(data.getJSONArray("banks").toJavaList(BankPayWay.class));
        thirdPayWayAdapter.setDataList(data.getJSONArray("thirds").toJavaList(ThirdPayWay.class));
    }

    void startBankPay() {
        createOrder(true);
    }

    /**
     * bank decides which follow-up query PayOrderCallback sends. payWayId is whatever the last
     * selection stored.
     */
    void createOrder(boolean bank) {
        // Closed again by either onChargeFailed or finishCharge.
        showProgressDialog();
        EcardReqData req = new EcardReqData("ECARD_PAY_ORDER");
        req.setAmount(chargeAmount);
        req.setCardNo(cardNo);
        req.setPayWayId(payWayId);
        sendRequest(req, new PayOrderCallback(this, bank));
    }

    void notifyPayResult(int what, int status) {
        // The status rides in arg1; arg2 is always 0.
        handler.obtainMessage(what, status, 0).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == msgThirdPayWay) {
            createOrder(false);
        } else if (msg.what == PAY_RESULT) {
            // Only PAY_STATUS_MISSING gives the "not found" text. Any other status,
            // PAY_STATUS_FAILED included, gives the "not paid" text.
            onChargeFailed(msg.arg1 == PAY_STATUS_MISSING ? "未查询到订单状态" : "订单未支付，充值未完成");
        }
        return true;
    }

    void onChargeFailed(String message) {
        closeProgressDialog();
        // PayDialogController keeps its flag in a static field, so a fresh instance clears the
        // shared state.
        new PayDialogController().dismiss();
        canSelectPayWay = true;
        showToastMessage(message);
    }

    /** 打开充值成功界面，其结果交给金额界面 */
    void finishCharge() {
        closeProgressDialog();
        new PayDialogController().dismiss();
        Intent intent = new Intent(this, EcardChargeSuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("amount", chargeAmount);
        // This screen finishes straight away, so the success screen's result is forwarded to
        // EcardChargePayJineActivity, which started this one for a result.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        // Pressing back from the success screen therefore skips this screen.
        finish();
    }
}
