/*
 * Robolectric tests for the e-card flow: binding a card, choosing a card and an amount, paying by
 * a third party or by bank, and the success, records and unbind screens. The helpers build on each
 * other. charge() turns on card features for 2019001 and binds card 8001. pay() picks the first
 * amount and opens the pay-way screen. success() marks the back end as paid and then pays by bank.
 * index keeps the home activity from charge(), so ecardHomeRecordsAndUnbind can go on from it.
 */
package com.belvaza.ui.activity.ecard;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvaza.AppHarness;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.ecard.showpaydialog.PayDialogController;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.time.Duration;

import backend.EcardMethods;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EcardTest extends AppHarness {
	Activity index;

	/**
	 * Unchecked cast to whatever activity type the caller assigns, so a wrong type fails only at
	 * that assignment.
	 */
	private static <T extends Activity> T open(Activity a) throws Exception {
		return (T) next(a);
	}

	/**
	 * Item click by position with a null view, as the list's click listener would see it.
	 */
	private static void click(Activity a, int list, int position) {
		((AdapterView<?>) a.findViewById(list)).performItemClick(null, position, 0);
	}

	/**
	 * Passes the pay-status callback a successful answer whose data field holds the given JSON
	 * text, without going through the server.
	 */
	private static void status(EcardChargePayWayAppActivity pay, String data) {
		new DefaultPayStatusCallback(pay).onResponse("{code:0,result:{data:'" + data + "'}}");
	}

	private EcardChargePayJineActivity charge() throws Exception {
		// These account flags must be set before login so that the home screen offers binding and
		// charging.
		server.accounts().get("2019001").fluentPut("isLineCard", true).fluentPut("hasRecharge", true).fluentPut("appHomeScan", true);
		index = login("2019001", "123456");
		tap(index, R.id.btnOk);
		// The bind request is only peeked, so open(index) can still take the same activity; the
		// request is kept to send the bind result back to it.
		var request = shadowOf(index).peekNextStartedActivity();
		EcardBindActivity bind = open(index);
		bind.numberView.setText("8001");
		bind.passwordView.setText("1");
		tap(bind, R.id.btnBind);
		await(bind::isFinishing);
		// Returning RESULT_OK to home makes it show the bound card's balance of 0.00.
		shadowOf(index).receiveResult(request, Activity.RESULT_OK, null);
		await(() -> ((TextView) index.findViewById(R.id.tvMoney)).getText().equals("0.00"));
		tap(index, R.id.imgCharge);
		EcardChargePayJineActivity jine = open(index);
		// Four amounts are offered: pay() picks index 0, and cardAndAmountChoice tries 3 and then
		// 1.
		await(() -> jine.amountAdapter.getCount() == 4);
		return jine;
	}

	private EcardChargePayWayAppActivity pay() throws Exception {
		var jine = charge();
		click(jine, R.id.gvAmount, 0);
		tap(jine, R.id.btnNext);
		EcardChargePayWayAppActivity pay = open(jine);
		await(() -> pay.thirdPayWayAdapter.getCount() > 0);
		return pay;
	}

	private EcardChargeSuccessActivity success() throws Exception {
		// Set before pay() so that the bank click below completes and opens the success screen.
		EcardMethods.setPaid(true);
		var pay = pay();
		click(pay, R.id.lvBankWay, 0);
		EcardChargeSuccessActivity success = open(pay);
		// The charge result has three steps; chargeSuccessAndOrderSteps expects the second to be
		// active and the third to be the last one.
		await(() -> success.chargeResult.getSteps().size() == 3);
		return success;
	}

	@Test
	public void cardAndAmountChoice() throws Exception {
		var jine = charge();
		tap(jine, R.id.tvCard);
		ChooseEcardActivity choose = open(jine);
		click(choose, R.id.listView, 0); // the header row
		// A header click leaves the chooser open, while row 1 returns card 8001 as the result.
		assertFalse(choose.isFinishing());
		click(choose, R.id.listView, 1);
		assertEquals("8001", shadowOf(choose).getResultIntent().getSerializableExtra("cardInfo"));
		click(jine, R.id.gvAmount, 3);
		// Position 3 is marked with ischecked 2, but btnNext still refuses it with the amount
		// toast. Position 1 is accepted and gives a charge amount of 50.
		assertEquals(2, jine.amountAdapter.getDataList().get(3).getIschecked());
		tap(jine, R.id.btnNext);
		toast("请选择或输入正确的充值金额");
		click(jine, R.id.gvAmount, 1);
		tap(jine, R.id.btnNext);
		assertEquals("50", ((EcardChargePayWayAppActivity) next(jine)).chargeAmount);
	}

	@Test
	public void payByThirdPartyOrBank() throws Exception {
		var pay = pay();
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		AdapterView<?> third = pay.findViewById(R.id.lvThirdWay);
		third.getAdapter().getView(0, null, third).findViewById(R.id.rbtnSelectWay).performClick();
		// Picking the first third-party way sets payWayId to alipay. Because the back end is not
		// marked paid, 500 ms of looper time later the unpaid toast shows.
		assertEquals("alipay", pay.payWayId);
		shadowOf(pay.getMainLooper()).idleFor(Duration.ofMillis(500));
		toast("订单未支付，充值未完成");
		// The bank path also refuses while unpaid; after setPaid(true) the same click opens the
		// success screen.
		click(pay, R.id.lvBankWay, 0);
		toast("订单未支付");
		EcardMethods.setPaid(true);
		click(pay, R.id.lvBankWay, 0);
		assertTrue(next(pay) instanceof EcardChargeSuccessActivity);
	}

	@Test
	public void payStatusAndChargeQueryBranches() throws Exception {
		var pay = pay();
		status(pay, "{}");
		toast("未查询到订单状态");
		// An answer with inner code 100604 is toasted only after PayDialogController has been
		// given pay info; before that it stays silent.
		String quancun = "{code:0,result:{code:100604,_message:'已圈存'}}";
		new ChargeQueryCallback(pay).onResponse(quancun);
		assertFalse(ShadowToast.showedToast("已圈存"));
		new PayDialogController().setPayInfo("icbc", "20");
		new ChargeQueryCallback(pay).onResponse(quancun);
		toast("已圈存");
		// A payStatus of 2 is the value that sets determineOrder.
		status(pay, "{payStatus:2}");
		assertTrue(pay.determineOrder);
	}

	@Test
	public void chargeSuccessAndOrderSteps() throws Exception {
		var success = success();
		tap(success, R.id.tvDrawMachine);
		assertEquals("https://ecard.example/drawmachine.html", shadowOf(success).getNextStartedActivity().getStringExtra("webpath"));
		int sent = shadowOf(success.getApplication()).getBroadcastIntents().size();
		tap(success, R.id.btnBack);
		tap(success, R.id.btnOk);
		// The back and OK taps together send two broadcasts, and the screen sets RESULT_OK.
		assertEquals(sent + 2, shadowOf(success.getApplication()).getBroadcastIntents().size());
		assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
		AdapterView<?> steps = success.findViewById(R.id.lvSteps);
		// Row 1 is drawn active and the last row is not; the last row also hides its connecting
		// line image.
		View last = steps.getAdapter().getView(2, null, steps);
		assertTrue(steps.getAdapter().getView(1, null, steps).findViewById(R.id.tvStepName).isActivated());
		assertFalse(last.findViewById(R.id.tvStepName).isActivated());
		assertEquals(View.GONE, last.findViewById(R.id.imgLine).getVisibility());
	}

	@Test
	public void ecardHomeRecordsAndUnbind() throws Exception {
		success();
		// The first entry of the navigation dialog opens the app list, and that list's first app
		// is the e-card home.
		tap(index, R.id.iv_navigation);
		((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.list_item)).performItemClick(null, 0, 0);
		Activity apps = next(index);
		await(() -> ((AdapterView<?>) apps.findViewById(R.id.subapp_list)).getCount() > 0);
		click(apps, R.id.subapp_list, 0);
		EcardHomeActivity home = open(apps);
		click(home, R.id.gvMenu, 0);
		TradingRecordAdapter records = ((EcardNfcActivity) next(home)).recordAdapter;
		await(() -> records.getCount() == 1);
		// Adding a record that is already listed leaves the count at 1.
		records.addRecord((com.belvaza.rest.entities.ecard.TradingRecordInfo) records.getItem(0));
		assertEquals(1, records.getCount());
		// The charge of 20 shows signed, with two decimals and the 元 suffix.
		assertEquals("+20.00元", ((TextView) records.getView(0, null, null).findViewById(R.id.tvMoney)).getText());
		tap(home, R.id.btnUnbind);
		EcardUnbindActivity unbind = open(home);
		tap(unbind, R.id.btnUnbind);
		toast("解绑成功");
		assertTrue(unbind.isFinishing());
	}
}
