/*
 * Turns a SubApp into an Intent based on its type string and starts it. Type "1" names an activity
 * class by its path, types 3/7/8/12 open the path in JsMethodWebViewActivity with the app's name
 * as the title, and types 9/10 hand the path to ACTION_VIEW. Any other type, and any failure while
 * building or starting the intent, ends in the same toast.
 */
package com.belvaza.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.web.api.JsMethodWebViewActivity;

import java.util.Arrays;

/**
 * 按类型打开校内应用：1 内置界面，3/7/8/12 网页，9/10 URI，其余不支持。
 */
class SubAppLauncher {
    final SubAppActivity activity;

    SubAppLauncher(SubAppActivity act) {
        this.activity = act;
    }

    void launch(SubApp app) {
        String type = app.getType();
        // The catch covers an unknown class name, a null path, no activity able to handle a URI,
        // and the exception thrown for an unknown type; all of them show one toast.
        try {
            Intent intent;
            // A null type fails every check and reaches the throw.
            if ("1".equals(type)) {
                intent = new Intent(activity, Class.forName(app.getPath()));
            } else if (Arrays.asList("3", "7", "8", "12").contains(type)) {
                intent = new Intent(activity, JsMethodWebViewActivity.class);
                intent.putExtra("title", app.getName());
                intent.putExtra("webpath", app.getPath());
            } else if ("9".equals(type) || "10".equals(type)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getPath()));
            } else {
                // Throwing here sends unknown types into the same catch branch as failures.
                throw new IllegalArgumentException(type);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showToastMessage("此功能暂不支持");
        }
    }
}
