/*
 * Tests the statistics, daily paper, message, phone, capacity and vehicle-scan screens under
 * Robolectric. The statistics screens show a web page. page fetches, with OkHttp, the URL that the
 * screen's WebView last loaded, and figure reads one number from a table cell by its id. Most
 * tests therefore read figures before and after registering a collection or opening an order
 * through the real screens, and compare the difference, which ignores whatever the server already
 * held. The daily-paper tests choose days through pickDay, and click idles the main looper after
 * each press.
 */
package com.brireria;

import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brireria.activity.BoxRoom.TmBoxRoomStatisticsActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorRegActivity;
import com.brireria.activity.CollectorStatisticsActivity;
import com.brireria.activity.DailyMonthlyPaperActivity;
import com.brireria.activity.GarbageCapacityActivity;
import com.brireria.activity.LinesCollectorRegActivity;
import com.brireria.activity.MessageActivity;
import com.brireria.activity.ModifyPhoneActivity;
import com.brireria.activity.OpenOrderActivity;
import com.brireria.activity.OpenOrderStatisticsActivity;
import com.brireria.activity.ScanVehicleQRCodeActivity;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.utils.PreUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /** Registers buckets of a garbage type at a point as LinesCollectorActivity hands it over (CollectionRegTest's way). */
    private static void registerPoint(int pointId, String type, String typeName, String buckets) throws Exception {
        // The ListBean is filled in the way LinesCollectorActivity hands it over, and truckId and
        // position go in as Strings. After the bucket count is typed, tv_zljbs_jia is pressed
        // once, which matches the rise of 1 in TotalDryGarbagePacket in the first test. The method
        // returns only once the screen has finished after the submit.
        LinesCollectorBean.DataBean.ListBean point = new LinesCollectorBean.DataBean.ListBean();
        point.setId(pointId);
        point.setPointName("统计花园");
        point.setDetailAddress("统计路1号");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinesCollectorRegActivity.class)
                .putExtra("linesBean", point).putExtra("truckId", "31").putExtra("position", "0")
                .putExtra("garbageType", type).putExtra("garbageTypeName", typeName);
        LinesCollectorRegActivity reg = Robolectric.buildActivity(LinesCollectorRegActivity.class, intent).setup().get();
        ((EditText) reg.findViewById(R.id.et_zljts)).setText(buckets);
        click(reg.findViewById(R.id.tv_zljbs_jia));
        click(reg.findViewById(R.id.tv_submit));
        TestEnv.waitFor(reg::isFinishing);
    }

    /** The page the screen's WebView loaded, fetched for a date as the page's date choice does; it is a web page. */
    private static String page(Activity activity, String date) throws Exception {
        // A date is appended as "&date=", so the loaded URL must already carry a query string; for
        // example, "...?a=b" becomes "...?a=b&date=2024-05-06". The request runs synchronously on
        // the test thread, and the body is read once.
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        Response r = new OkHttpClient().newCall(new Request.Builder().url(date == null ? url : url + "&date=" + date).build()).execute();
        assertEquals("text/html; charset=utf-8", r.header("Content-Type"));
        return r.body().string();
    }

    /** The figure a page's table shows in the cell of that name. */
    private static double figure(String page, String name) {
        // The cell name goes into the regex unquoted; the names used here, such as
        // "dryGarbageCount-2024/05/28", contain no regex metacharacters. A missing cell fails with
        // its name, and an empty or non-numeric cell fails with NumberFormatException.
        Matcher m = Pattern.compile("id=\"" + name + "\">([^<]*)<").matcher(page);
        assertTrue(name, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Opens the daily paper (收运日报) as its home tile does. */
    private static Activity dailyPaper() {
        return Robolectric.buildActivity(DailyMonthlyPaperActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyMonthlyPaperActivity.class).putExtra("type", "day")).setup().get();
    }

    /** Picks a day (month from 0) on the daily paper's date choice. */
    private static void pickDay(Activity paper, int year, int month, int day) {
        // The latest dialog after the click is taken to be the date dialog. The month counts from
        // 0, so pickDay(paper, 2024, 4, 28) chooses 28 May 2024.
        click(paper.findViewById(R.id.ll_clear_date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A ButterKnife click; idling lets its debouncer take the next click. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void collectorStatisticsCountsACollectionRegisteredOnTheRegistrationScreen() throws Exception {
        TestEnv.loginAs("tok-driver01");
        Activity activity = Robolectric.buildActivity(CollectorStatisticsActivity.class).setup().get();
        assertEquals("收运统计", text(activity, R.id.tv_title));
        // yyyy-MM-dd in the default time zone, the form the date parameter takes.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String before = page(activity, today);

        // A point's 其他垃圾 registered on the registration screen.
        registerPoint(1310, "1", "其他垃圾", "2.5");

        String after = page(activity, today);
        assertTrue(after.contains("日期：" + today + "　单位：城西环卫公司"));
        for (String[] f : new String[][] {{"TotalDryGarbageBucket", "2.5"}, {"TotalDryGarbagePacket", "1"}, {"TotalDryQualifiedPointCount", "1"},
                {"TotalWetGarbageBucket", "0"}})
            assertEquals(f[0], Double.parseDouble(f[1]), figure(after, f[0]) - figure(before, f[0]), 0.001);
        // Another day holds only its own records: the seeded 厨余垃圾 of 2024-05-06.
        assertEquals(4, figure(page(activity, "2024-05-06"), "TotalWetGarbageBucket"), 0.001);
    }

    @Test
    public void openOrderStatisticsCountsTheNoticeOrdersTheUsersCompanyOpened() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        Activity activity = Robolectric.buildActivity(OpenOrderStatisticsActivity.class).setup().get();
        assertEquals("开单统计", text(activity, R.id.tv_title));
        String before = page(activity, null);

        // A yellow order on 翠竹园's unqualified collection, as its records list hands it to the order screen.
        ArrayList<String> jobs = new ArrayList<>(Arrays.asList("8010"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenOrderActivity.class).putExtra("communityId", "107")
                .putExtra("garbageType", "5").putExtra("noticeType", 1).putStringArrayListExtra("jobInformationIdList", jobs);
        OpenOrderActivity order = Robolectric.buildActivity(OpenOrderActivity.class, intent).setup().get();
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("黄色告知单"));
        click(order.findViewById(R.id.tv_confirm));
        TestEnv.waitFor(order::isFinishing);

        String after = page(activity, null);
        // The page's NativeMethod is called once the page has loaded, not before.
        WebView web = activity.findViewById(R.id.webview);
        // Robolectric's WebView does not run page loading, so the test calls the WebViewClient's
        // onPageFinished itself. Before that call, nothing has been evaluated.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("javascript:NativeMethod()", shadowOf(web).getLastEvaluatedJavascript());
        assertEquals(1, figure(after, "yellowCount") - figure(before, "yellowCount"), 0.001);
        assertEquals(figure(before, "redCount"), figure(after, "redCount"), 0.001);
        assertTrue(after.contains("<tr><td>翠竹园</td><td>黄色</td>"));
        // Another company's user counts none of them.
        TestEnv.loginAs("tok-nourl01");
        String other = page(Robolectric.buildActivity(OpenOrderStatisticsActivity.class).setup().get(), null);
        assertEquals(0, figure(other, "yellowCount") + figure(other, "redCount"), 0.001);
    }

    @Test
    public void boxRoomStatisticsShowsTheViewItsTileChose() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        String[][] tiles = {{"xfsy_numbertj", "数量统计"}, {"xfsy_jobtj", "品质统计"}, {"xfsy_informtj", "开单统计"}};
        Activity[] screens = new Activity[3];
        String[] before = new String[3];
        for (int i = 0; i < 3; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmBoxRoomStatisticsActivity.class).putExtra("lableName", tiles[i][0]);
            screens[i] = Robolectric.buildActivity(TmBoxRoomStatisticsActivity.class, intent).setup().get();
            assertEquals(tiles[i][1], text(screens[i], R.id.tv_title));
            before[i] = page(screens[i], null);
        }
        // A room's 厨余垃圾 registered from the scan line's list (TmCollectionRegTest's way); a point's record does not count here.
        LinesCollectorBean.DataBean.ListBean room = new LinesCollectorBean.DataBean.ListBean();
        room.setId(304);
        room.setDetailAddress("长宁路100弄8号箱房");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmLinesCollectorRegActivity.class).putExtra("linesBean", room)
                .putExtra("truckId", "32").putExtra("position", "0").putExtra("garbageType", "2").putExtra("garbageTypeName", "厨余垃圾");
        // This screen is submitted without the press on the plus button that registerPoint makes.
        TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class, intent).setup().get();
        ((EditText) reg.findViewById(R.id.et_zljts)).setText("3");
        click(reg.findViewById(R.id.tv_submit));
        TestEnv.waitFor(reg::isFinishing);
        registerPoint(1311, "2", "厨余垃圾", "5");

        assertEquals(3, figure(page(screens[0], null), "TotalWetGarbageBucket") - figure(before[0], "TotalWetGarbageBucket"), 0.001);
        assertEquals(1, figure(page(screens[1], null), "TotalWetQualifiedPointCount") - figure(before[1], "TotalWetQualifiedPointCount"), 0.001);
        // The seeded scan-collection orders of the day, on the company's collections: 绿洲家园's yellow one among them.
        assertTrue(before[2].contains("<tr><td>绿洲家园</td><td>黄色</td>"));
        assertTrue(figure(before[2], "redCount") >= 1);
    }

    @Test
    public void dailyPaperChartShowsThePickedDaysClearingFigures() throws Exception {
        TestEnv.loginAs("tok-driver01");
        Activity paper = dailyPaper();
        click(paper.findViewById(R.id.rb_chart));
        assertEquals(View.VISIBLE, paper.findViewById(R.id.webview).getVisibility());
        pickDay(paper, 2024, 4, 28);
        // The seeded clearings of that day: 9 + 8 buckets of dry, 5 of wet, 1 + 2 unqualified.
        String page = page(paper, null);
        assertEquals(17, figure(page, "dryGarbageCount-2024/05/28"), 0.001);
        assertEquals(5, figure(page, "wetGarbageCount-2024/05/28"), 0.001);
        assertEquals(3, figure(page, "unQualifiedCount-2024/05/28"), 0.001);
    }

    @Test
    public void dailyPaperListEmptiesForADayWithoutClearings() throws Exception {
        // 28 May shows two rows. 27 May keeps the adapter but empties it and shows iv_empty, so a
        // day without clearings does not keep the previous day's rows.
        NotificationTest.login("tok-driver01");
        Activity paper = dailyPaper();
        RecyclerView rows = paper.findViewById(R.id.rv_recycler);
        TestEnv.waitFor(() -> rows.getAdapter() != null);
        pickDay(paper, 2024, 4, 28);
        TestEnv.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // 2024-05-27 has no clearings: the list empties.
        pickDay(paper, 2024, 4, 27);
        TestEnv.waitFor(() -> paper.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void dailyPaperLoadMoreThatFailsSaysSoAndKeepsItsPage() throws Exception {
        NotificationTest.login("tok-point01");
        Activity paper = dailyPaper();
        RecyclerView rows = paper.findViewById(R.id.rv_recycler);
        // Today's seeded clearings of point01's points, one row each: more than a screen.
        TestEnv.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 10);
        // The test sets http.proxyPort to 1 and expects the load-more request to fail with the
        // "加载失败" toast; the finally block calls TestEnv.server() however the wait ends.
        System.setProperty("http.proxyPort", "1");
        try {
            rows.scrollBy(0, 100000);
            TestEnv.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            TestEnv.server();
        }
        // The failed page 2 is asked for again by the next load-more.
        Field page = DailyMonthlyPaperActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        // The private field is read by reflection, so renaming "page" breaks this test with
        // NoSuchFieldException; after the failure it must still be 1.
        assertEquals(1, page.getInt(paper));
    }

    @Test
    public void messagesListTheUsersMessagesNewestFirst() throws Exception {
        StubServer s = TestEnv.loginAs("tok-inspector01");
        // The added message, for userId 102 and dated 2031, is the newest, so it comes first. The
        // count of two includes one message already held for that user, and iv_empty stays GONE
        // while there are rows.
        s.list("userMessages").add(StubServer.obj("id", 9, "userId", 102, "title", "新任务", "content", "请复查1号箱房", "dateTime", "2031-01-01 08:00:00"));
        final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_message);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新任务", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请复查1号箱房", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void aUserWithoutMessagesSeesTheEmptyPicture() throws Exception {
        // A user with no messages gets an adapter with zero rows, not a null one, together with
        // iv_empty.
        TestEnv.loginAs("tok-nourl01");
        final MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestEnv.waitFor(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_message)).getAdapter().getCount());
    }

    @Test
    public void modifyPhoneStoresTheNewNumber() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        final ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13812345678");
        click(activity.findViewById(R.id.tv_submit));
        TestEnv.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13812345678", s.find("users", "token", "tok-driver01").getString("phone"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modifyPhoneRefusesAnEmptyOrMalformedNumber() {
        TestEnv.loginAs("tok-inspector01");
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(TestEnv.server().find("users", "token", "tok-inspector01").get("phone"));
    }

    @Test
    public void capacityWithoutAStoredPlateStaysBlank() throws Exception {
        TestEnv.loginAs("tok-driver01");
        // The stored licensePlate is set to the empty string before the screen starts. After
        // idling, tv_garbage_weight stays empty and the weight list never gets an adapter.
        PreUtils.setParam(RuntimeEnvironment.getApplication(), "licensePlate", "");
        GarbageCapacityActivity activity = Robolectric.buildActivity(GarbageCapacityActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("", text(activity, R.id.tv_garbage_weight));
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_weight_number)).getAdapter());
    }

    @Test
    public void vehicleScanAnswersItsCallerWithResultCode2() {
        ScanVehicleQRCodeActivity activity = Robolectric.buildActivity(ScanVehicleQRCodeActivity.class).setup().get();
        assertEquals("扫描车辆二维码", text(activity, R.id.tv_title));
        activity.onScanQRCodeSuccess(" 沪A12345 ");
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("沪A12345", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vehicleScanOfAnEmptyCodeKeepsScanning() {
        ScanVehicleQRCodeActivity activity = Robolectric.buildActivity(ScanVehicleQRCodeActivity.class).setup().get();
        activity.onScanQRCodeSuccess("  ");
        assertEquals("未识别到车辆二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
