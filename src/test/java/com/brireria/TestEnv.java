package com.brireria;

import butterknife.internal.DebouncingOnClickListener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brireria.utils.LocalUser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the server stand-in once, points the app's HTTP at it, and waits on the main looper. */
public final class TestEnv {
    private static StubServer server;

    private TestEnv() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Starts the stand-in and stores the given token as the logged-in user's. */
    public static StubServer loginAs(String token) {
        // ButterKnife re-enables clicks from a posted task; a test that ended right after a click left them off.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer s = server();
        LocalUser.init(RuntimeEnvironment.getApplication());
        LocalUser.getInstance().setToken(token);
        return s;
    }

    /** The text of a TextView on the screen or in a row. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the screen and runs what the click posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            Thread.sleep(10);
        }
    }
}
