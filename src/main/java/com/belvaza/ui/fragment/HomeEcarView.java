/*
 * Home-page card view that inflates its layout into itself. setEcardInfo shows the summed balance
 * and the unclaimed amount, showUserInfo switches it to holder info only, and the charge button
 * forwards to the EcardListener.
 */
package com.belvaza.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.LoginEcardInfoResult;
import com.belvaza.rest.entities.login.LoginUserResult;

import java.math.BigDecimal;

/**
 * 首页一卡通区域：余额（主钱包加补助）、待领款和充值按钮。
 */
public class HomeEcarView extends LinearLayout implements View.OnClickListener {

	public interface EcardListener {
		void onCharge();
	}

	private final TextView titleText;
	private final TextView balanceText;
	private final TextView unclaimedText;
	private final View chargeButton;
	private EcardListener listener;

	public HomeEcarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_home_ecard, this);
		titleText = (TextView) findViewById(R.id.tvTitle);
		balanceText = (TextView) findViewById(R.id.tvMoney);
		unclaimedText = (TextView) findViewById(R.id.tvDesp);
		chargeButton = findViewById(R.id.imgCharge);
		chargeButton.setOnClickListener(this);
	}

	public void setEcardListener(EcardListener listener) {
		this.listener = listener;
	}

	public void setEcardInfo(LoginEcardInfoResult info) {
		// Both amounts must be non-empty, or the balance keeps its previous text. They are parsed
		// as BigDecimal, so a non-numeric string throws NumberFormatException.
		if (!TextUtils.isEmpty(info.getMainFare()) && !TextUtils.isEmpty(info.getSubsidyFare())) {
			BigDecimal total = new BigDecimal(info.getMainFare()).add(new BigDecimal(info.getSubsidyFare()));
			// Rounded half up to two places; for example, main 12.345 plus subsidy 0.5 is 12.845,
			// shown as 12.85.
			balanceText.setText(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
		}
		// An empty unclaimed amount clears the text instead of leaving a bare label.
		unclaimedText.setText(TextUtils.isEmpty(info.getUnclaimedFare()) ? "" : "待领款：" + info.getUnclaimedFare());
	}

	/** 非圈存卡：只显示持卡信息，没有余额和充值 */
	public void showUserInfo() {
		// The title comes from the login user in the bean factory, not from the card info.
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		titleText.setText(user.getBindEcardTitle());
		balanceText.setVisibility(View.GONE);
		unclaimedText.setVisibility(View.GONE);
		chargeButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Taps before setEcardListener is called are ignored.
		if (listener != null) {
			listener.onCharge();
		}
	}
}
