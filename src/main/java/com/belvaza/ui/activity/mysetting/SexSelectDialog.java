/*
 * Dialog for choosing male or female, plus cancel. onCreate inflates dialog_sex_select and routes
 * clicks on the three text views to onClick. onClick dismisses the dialog, then calls the listener
 * set through setListener for the chosen option.
 */
package com.belvaza.ui.activity.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.widget.BaseDialog;

public class SexSelectDialog extends BaseDialog implements View.OnClickListener {
	
	/**
	 * onMale is called for the male row and onFemale for the female row; cancel triggers neither.
	 */
	public static interface SexSelectListener {
		
		public void onMale();
		
		public void onFemale();
	}

	private TextView maleView;
	
	private TextView femaleView;
	
	private TextView cancelView;
	
	private SexSelectListener listener;
	

	/**
	 * The constructor is protected, so only classes in this package or subclasses can create the
	 * dialog.
	 */
	protected SexSelectDialog(Context context) {
		super(context);
	}
	
	/**
	 * The listener is read only at click time, so it may be set before or after showing.
	 */
	public void setListener(SexSelectListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// Dismissing before the switch closes the dialog on every click, including cancel, which
		// falls through to default; a null listener just skips the callback.
		this.dismiss();
		switch (v.getId()) {
		case R.id.tvMale:
			if (listener != null) {
				listener.onMale();
			}
			break;
		case R.id.tvFemale:
			if (listener != null) {
				listener.onFemale();
			}
			break;

		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_sex_select);
		maleView = (TextView)this.findViewById(R.id.tvMale);
		maleView.setOnClickListener(this);
		femaleView = (TextView)this.findViewById(R.id.tvFemale);
		femaleView.setOnClickListener(this);
		cancelView = (TextView)this.findViewById(R.id.tvCancel);
		cancelView.setOnClickListener(this);
	}
	

}
