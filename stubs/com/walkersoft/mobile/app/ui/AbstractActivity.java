// Stand-in for the walkersoft app library: an Activity that keeps itself on a stack of open activities.
package com.walkersoft.mobile.app.ui;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractActivity extends Activity {
    private static final List<Activity> STACK = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        STACK.add(this);
    }

    @Override
    protected void onDestroy() {
        STACK.remove(this);
        super.onDestroy();
    }

    /** Finishes every open activity but the given ones. */
    public static void clearActivitiesFromStack(Activity... keep) {
        for (Activity activity : new ArrayList<>(STACK)) {
            if (!List.of(keep).contains(activity)) {
                activity.finish();
            }
        }
    }
}
