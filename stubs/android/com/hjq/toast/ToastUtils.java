// Stand-in for ToastUtils (com.hjq.toast): a short platform Toast on the application context.
package com.hjq.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    /** The app never calls init(Application), so the running application is asked for, as the platform holds it. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
