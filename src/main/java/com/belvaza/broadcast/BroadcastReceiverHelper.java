package com.belvaza.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 收一个 action 的广播并交给监听器。
 */
public class BroadcastReceiverHelper extends BroadcastReceiver {

	public interface OnReceiveListener {
		void onReceive(Context context, Intent intent);
	}

	private final Context context;
	private final String action;
	private OnReceiveListener listener;

	public BroadcastReceiverHelper(Context context, String action) {
		this.context = context;
		this.action = action;
	}

	public void setListener(OnReceiveListener listener) {
		this.listener = listener;
	}

	public void register() {
		context.registerReceiver(this, new IntentFilter(action));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (listener != null) {
			listener.onReceive(context, intent);
		}
	}
}
