/*
 * Handles the binding to a service. On connect, it wraps the binder in a Messenger stored on
 * IndexActivity and sends one message whose what is 1, carrying the current user as JSON under the
 * "user" key. On disconnect, it sets the shared messenger field back to null until the next
 * connect.
 */
package com.belvaza.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.belvaza.im.transform.UserJsonBuilder;

class IndexServiceConnection implements ServiceConnection {
    final IndexActivity activity;

    IndexServiceConnection(IndexActivity act) {
        this.activity = act;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // The messenger is stored before sending, so it stays set even if the send throws
            // RemoteException.
            activity.messenger = new Messenger(service);
            // 把当前用户信息发送给服务
            Message msg = Message.obtain(null,
                    1, 0, 0);
            Bundle data = new Bundle();
            data.putString("user",
                    new UserJsonBuilder().build().toString());
            msg.setData(data);
            activity.messenger.send(msg);
        } catch (RemoteException e) {
            // A failed send is only printed; there is no retry, and the stored messenger is kept.
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.messenger = null;
    }

}
