/*
 * Checks that a login against a stopped server shows the network-failure toast, stores no token
 * and opens no screen.
 */
package com.belvaza.ui.activity;

import android.widget.EditText;

import com.belvaza.AppHarness;
import com.belvaza.enterprise.xnairport.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A server that can't be reached reaches the callback's error(), not success() or failed(). */
public class RemoteErrorTest extends AppHarness {

    @Test
    public void unreachableServerReachesError() throws Exception {
        // Stopping first makes the connection itself fail, rather than the server sending back an
        // error.
        server.stop();
        LoginActivityNew login = start(LoginActivityNew.class, null);
        ((EditText) login.findViewById(R.id.login_account)).setText("2019002");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        assertEquals("网络连接失败，请检查网络", awaitToast());
        // No token means no session was stored.
        assertNull(preference.getToken());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Starts the server again so that the harness's stopServer stops a running server.
        server.start(0);
    }
}
