/*
 * Bottom-sheet style dialog that offers two sources for a header picture, plus cancel. onCreate
 * inflates dialog_header_select and routes clicks on all three text views to onClick. onClick
 * dismisses the dialog, then forwards the chosen option to the listener given through setListener.
 */
package com.belvaza.ui.activity.mysetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.widget.BaseDialog;

public class HeaderSelectDialog extends BaseDialog implements View.OnClickListener {
	
	/**
	 * Receives the user's choice: onCapture for the capture row and onImageSdCard for the SD-card
	 * image row.
	 */
	public static interface HeaderSelectListener {
		
		public void onCapture();
		
		public void onImageSdCard();
	}

	private TextView captureView;
	
	private TextView sdCardView;
	
	private TextView cancelView;
	
	private HeaderSelectListener listener;

	public HeaderSelectDialog(Context context) {
		super(context);
	}
	
	/**
	 * The listener is read only when a click happens, so it can be set before or after the dialog
	 * is shown.
	 */
	public void setListener(HeaderSelectListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {
		// Dismissing before the switch means every click closes the dialog, including cancel,
		// which falls through to default; a null listener only suppresses the callback.
		this.dismiss();
		switch (v.getId()) {
		case R.id.tvCapture:
			if (listener != null) {
				listener.onCapture();
			}
			break;
		case R.id.tvImageSdCard:
			if (listener != null) {
				listener.onImageSdCard();
			}
			break;

		default:
			break;
		}
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_header_select);
		captureView = (TextView)this.findViewById(R.id.tvCapture);
		captureView.setOnClickListener(this);
		sdCardView = (TextView)this.findViewById(R.id.tvImageSdCard);
		sdCardView.setOnClickListener(this);
		cancelView = (TextView)this.findViewById(R.id.tvCancel);
		cancelView.setOnClickListener(this);
	}

}
