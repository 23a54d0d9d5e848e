/*
 * Robolectric test that boots the app against a local back-end server and prints each screen's
 * visible text. It points the application preference at the server, builds the splash activity and
 * follows the activities it starts, idling the main looper between screens.
 */
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.ui.activity.SplashNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the back-end stand-in on 127.0.0.1, the server setting pointed at it, then the
 * launcher activity and the screen it opens; prints the texts on each screen.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // Port 0 lets the server pick a free port, and the returned number is the one the
        // preference must use.
        int port = server.start(0);
        ApplicationPreference preference = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
        preference.setCustomServerEnabled(true);
        preference.setServerHost("127.0.0.1");
        preference.setServerPort(port);
        preference.setServerContext("campus");
        Activity activity = Robolectric.buildActivity(SplashNewActivity.class).setup().get();
        // The loop ends after two screens or as soon as a screen starts nothing.
        for (int screen = 0; screen < 2 && activity != null; screen++) {
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // Five simulated seconds let posted and delayed main-thread work run before the check
            // for a started screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Takes an intent the screen started and builds its component class with that same
            // intent, so the extras arrive.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
        }
        server.stop();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text prints as well; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
