/*
 * Robolectric tests that build single screens and check what each first shows or returns. The
 * privacy screen's title is checked, and the page its WebView loaded is fetched over HTTP and
 * checked. Pressing back on that screen finishes it. The garbage-type screen loads its list after
 * `TestEnv.loginAs` sets a token. A valid token fills a five-row list whose picked row is handed
 * back as the activity result. An expired token leaves the list without an adapter and shows the
 * empty image.
 */
package com.brireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brireria.activity.AddressManageActivity;
import com.brireria.activity.GarbageTypeActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    @Test
    public void protocolShowsThePrivacyPageAndGoesBack() throws Exception {
        // Called before the activity is built, so that whatever `TestEnv.server()` prepares is in
        // place when the loaded URL is fetched below.
        TestEnv.server();
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        assertEquals("隐私协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        // The WebView fetches nothing here: the page at the URL it loaded is fetched as it would be.
        Response page = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(webView).getLastLoadedUrl()).build()).execute();
        // The header is compared as a whole string, so the charset part must match exactly as well
        // as the media type.
        assertEquals("text/html; charset=utf-8", page.header("Content-Type"));
        assertTrue(page.body().string().contains("<h3>用户隐私协议</h3>"));
        // Clicking the back frame must finish the activity rather than start another screen.
        activity.findViewById(R.id.fl_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationTestShowsItsButton() {
        NavigationTestActivity activity = Robolectric.buildActivity(NavigationTestActivity.class).setup().get();
        Button button = activity.findViewById(R.id.bt_daohang);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.hasOnClickListeners());
    }

    @Test
    public void addressManageListsItsAddresses() {
        AddressManageActivity activity = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        assertEquals("新增地址", ((TextView) activity.findViewById(R.id.tv_reset_filtrate)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_address_manage);
        assertEquals(3, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals("张三", row.getText().toString());
    }

    @Test
    public void garbageTypeHandsThePickedTypeBack() throws Exception {
        // A valid driver token; the expired-token test below uses another token on the same
        // screen.
        TestEnv.loginAs("tok-driver01");
        final GarbageTypeActivity activity = Robolectric.buildActivity(GarbageTypeActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_result);
        // The list is filled asynchronously, so the adapter stays null until the response arrives;
        // `waitFor` polls until it is set.
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_empty).getVisibility());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("厨余垃圾", ((TextView) row).getText().toString());
        // Clicking position 1 (id 1) picks the second type. It comes back with result code 2, and
        // with 2 as the "id" extra.
        list.performItemClick(row, 1, 1);
        assertEquals(2, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("id", 0));
        assertEquals("厨余垃圾", result.getStringExtra("name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void garbageTypeWithAnExpiredTokenShowsTheEmptyImage() throws Exception {
        TestEnv.loginAs("tok-expired");
        final GarbageTypeActivity activity = Robolectric.buildActivity(GarbageTypeActivity.class).setup().get();
        TestEnv.waitFor(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        // With the expired token the screen never sets an adapter, so null here rather than an
        // empty list.
        assertEquals(null, ((ListView) activity.findViewById(R.id.lv_result)).getAdapter());
    }
}
