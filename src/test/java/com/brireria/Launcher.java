/*
 * Runs the app's chain of screens as one Robolectric test. Each screen is built from the intent
 * the previous one started. It then gets up to 30 rounds of 200 ms simulated main-looper time plus
 * 50 ms real sleep for nextScreen to report the next screen. Texts are printed only after that
 * wait, by the depth-first walk in printTexts. Only the last screen built is rendered to the PNG.
 */
package com.brireria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brireria.utils.LocalUser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): starts the server stand-in, launches -Dactivity (default the
 * launcher screen), follows each screen it opens, prints each screen's texts (a WebView's: its page's) and saves
 * target/screen.png.
 * -Dtoken=... starts as a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void run() throws Exception {
        // Started before any activity is built, because setup() runs the first screen's lifecycle
        // at once.
        TestEnv.server();
        LocalUser.init(RuntimeEnvironment.getApplication());
        String token = System.getProperty("token");
        if (token != null) {
            LocalUser.getInstance().setToken(token);
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                System.getProperty("activity", "com.brireria.SplashActivity"));
        Activity activity = null;
        // At most 10 screens are built. The chain ends early when a screen starts nothing within
        // its wait, which leaves intent null.
        for (int screen = 0; screen < 10 && intent != null; screen++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // The assignment sits in the loop condition, so the body idles only while nothing has
            // started. After 30 empty rounds (6 s of simulated time) intent stays null.
            for (int i = 0; i < 30 && (intent = nextScreen(activity)) == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                // Real time lets work off the main thread advance, which idleFor does not move.
                Thread.sleep(50);
            }
            System.out.println("== " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
        }
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out has width or height 0, which createBitmap rejects. The
        // floor of 1 gives a 1×1 image instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or this throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The next screen the activity started, passing over what is not a screen (a permission request). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        // Intents without a component, such as a permission request, are dropped and the queue is
        // read again. Null means nothing is queued.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static void printTexts(View view) throws IOException {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // Robolectric's WebView fetches nothing: print the text of the page at the URL it loaded.
        String url = view instanceof WebView ? shadowOf((WebView) view).getLastLoadedUrl() : null;
        if (url != null) {
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // Tags become spaces and whitespace runs collapse: "<p>Hi</p>\n<b>there</b>"
                // becomes " Hi  \n there " and then "Hi there".
                System.out.println("   " + page.body().string().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
