/*
 * Base class for Robolectric UI tests. Before each test it starts a local back-end server on a
 * free port, points the application preference at it and wires IM service binding; after each test
 * it stops the server. The static helpers drive screens by polling the main looper and chain
 * screens through the intents each activity starts.
 */
package com.belvaza;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.service.ImService;
import com.belvaza.ui.activity.IndexActivity;
import com.belvaza.ui.activity.LoginActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh back-end stand-in on 127.0.0.1, the way AppStart starts the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected BackendServer server;
    protected ApplicationPreference preference;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        int port = server.start(0);
        preference = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
        preference.setCustomServerEnabled(true);
        preference.setServerHost("127.0.0.1");
        preference.setServerPort(port);
        preference.setServerContext("campus");
        // the host's part: binding the IM service hands over its binder
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // a screen missing from the manifest fails as on a device
        // Any bindService call for the ImService component receives this binder from a service
        // built by Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class),
                Robolectric.setupService(ImService.class).onBind(null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before idling, so one that already holds returns at once.
        boolean met = condition.getAsBoolean();
        // At most 500 rounds of idling plus a 10 ms sleep, roughly five seconds, run before the
        // assertion fails.
        for (int i = 0; i < 500 && !met; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity that a started and builds it. */
    protected static Activity next(Activity a) throws Exception {
        // A one-slot array lets the lambda store the intent it found, since captured locals must
        // be effectively final.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call to next consumes one
        // started activity.
        await(() -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null);
        // The activity is built from the intent's component class name, with the intent passed so
        // its extras arrive.
        return start(Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]);
    }

    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void toast(String text) throws InterruptedException {
        // Passes once any toast with exactly this text has been shown, not only the latest one.
        await(() -> ShadowToast.showedToast(text));
    }

    protected static String awaitToast() throws InterruptedException {
        // Waits for any toast at all, then returns the text of the latest one.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    protected IndexActivity login(String account, String password) throws Exception {
        LoginActivityNew login = start(LoginActivityNew.class, null);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // Fails with a ClassCastException if the login screen opens anything other than
        // IndexActivity.
        return (IndexActivity) next(login);
    }
}
