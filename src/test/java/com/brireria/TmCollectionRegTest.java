/*
 * Robolectric tests drive the scan-line collection screens against StubServer and check both what
 * each screen shows and which records the server holds afterwards. A test either walks the real
 * flow through the CollectionRegTest helpers (home, goOut, start, next, tap, comeBack, openRun),
 * or logs in with TestEnv.loginAs and builds one screen directly from an intent made by scanIntent
 * or rowIntent. Server state is read with StubServer.find and list, and roomJobs narrows
 * "jobInformations" to one room. The server lives in a static field of TestEnv and is started
 * once, so records stored by one test stay visible to later ones; tests therefore compare counts
 * taken before acting rather than absolute counts. Anything loaded over HTTP is awaited with
 * TestEnv.waitFor, which idles the main looper until the condition holds or ten seconds pass.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.clickTile;
import static com.brireria.CollectionRegTest.comeBack;
import static com.brireria.CollectionRegTest.goOut;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.openRun;
import static com.brireria.CollectionRegTest.pick;
import static com.brireria.CollectionRegTest.scan;
import static com.brireria.CollectionRegTest.start;
import static com.brireria.CollectionRegTest.tap;
import static com.brireria.TestEnv.click;
import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.BoxRoom.TmAlterLinesCollectorRegActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorRegActivity;
import com.brireria.activity.BoxRoom.TmLinesDetailActivity;
import com.brireria.activity.BoxRoom.TmLinesSearchActivity;
import com.brireria.activity.BoxRoom.TmScanLinesCollectorRegActivity;
import com.brireria.activity.BindingGarbageRoomActivity;
import com.brireria.activity.GarbageCapacityActivity;
import com.brireria.activity.GarbageTypeActivity;
import com.brireria.activity.QrcodeActivationActivity;
import com.brireria.activity.ScanQRCodeActivity;
import com.brireria.bean.GarbageRoomCodeBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.utils.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/**
 * The runner provides the Android framework inside the JVM, so activities are built with
 * Robolectric.buildActivity and posted work only runs when a test idles the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class TmCollectionRegTest {
    /**
     * Every hand-built intent carries this truck id; the scan registration test checks that the
     * stored job's truckId equals it, so the screens pass it on to the server unchanged.
     */
    private static final String TRUCK = "32";

    /** What TmLinesCollectorActivity hands the scan registration screen once the server knows the scanned code. */
    private static Intent scanIntent(StubServer s, String roomId) {
        // Reads the room from the server's "collectionRooms" and converts it with fastjson, so the
        // screen gets the same fields the server stores; the area, type and address the scan test
        // asserts all come from this record.
        GarbageRoomCodeBean.DataBean room = s.find("collectionRooms", "roomId", roomId).toJavaObject(GarbageRoomCodeBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmScanLinesCollectorRegActivity.class);
        intent.putExtra("roomCodeBean", room);
        intent.putExtra("truckId", TRUCK);
        // Type "1" goes with the name "其他垃圾"; the scan screen shows the name in tv_garbage_type
        // and stores the code on the job.
        intent.putExtra("garbageType", "1");
        intent.putExtra("garbageTypeName", "其他垃圾");
        return intent;
    }

    /** A room row of the scan line list, as TmLinesCollectorActivity.onItemClick passes it. */
    private static Intent rowIntent(int roomId, String garbageType, List<LinesCollectorBean.DataBean.ListBean.NumberListBean> records) {
        // The row is built locally rather than fetched; the mixed-room test expects "暂无地址" as the
        // stored address for room 302, so the detailAddress set here is not what that submit
        // stores.
        LinesCollectorBean.DataBean.ListBean row = new LinesCollectorBean.DataBean.ListBean();
        row.setId(roomId);
        row.setVillageName("长宁花园");
        row.setXiaoquAddress("长宁路100弄");
        row.setDetailAddress("长宁路100弄8号箱房");
        // Passing null gives a room with no registrations yet; a list makes those records appear
        // as rows of lv_collector_reg, which the alter and delete tests click.
        row.setNumberList(records);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmLinesCollectorRegActivity.class);
        intent.putExtra("linesBean", row);
        intent.putExtra("truckId", TRUCK);
        // The position is passed as a string; these tests open the row at position "0".
        intent.putExtra("position", "0");
        // The type decides which input sections the screen shows: with "7" the mixed-room test
        // expects ll_layout3 visible, with "1" a single type is registered.
        intent.putExtra("garbageType", garbageType);
        intent.putExtra("garbageTypeName", "混合");
        return intent;
    }

    /**
     * Builds an already stored record of type "1" marked qualified; time is "date HH:mm", and the
     * alter screen later shows only the part after the space, e.g. "09:10".
     */
    private static LinesCollectorBean.DataBean.ListBean.NumberListBean record(String id, String time) {
        LinesCollectorBean.DataBean.ListBean.NumberListBean r = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
        r.setId(id);
        r.setTime(time);
        r.setGarbageType("1");
        r.setGarbageTypeName("其他垃圾");
        r.setIsQualified(1);
        return r;
    }

    /**
     * Keeps the order of the server's list; tests take the entry at the old count as the new one,
     * so they rely on new jobs being appended at the end.
     */
    private static List<JSONObject> roomJobs(StubServer s, String roomId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list("jobInformations"))
            if (roomId.equals(((JSONObject) o).getString("roomId"))) out.add((JSONObject) o);
        return out;
    }

    /** Opens a room of the run's list, types section 1's and section 4's buckets and registers them. */
    private static void register(Activity rooms, int row, String buckets, String toxicBuckets) throws Exception {
        // A RecyclerView creates view holders only after measure and layout; without these two
        // calls findViewHolderForAdapterPosition would return null for the row.
        RecyclerView list = rooms.findViewById(R.id.rv_collector);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Tapping the row starts the registration screen; next(rooms) takes the intent it started
        // and start builds that activity.
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        Activity reg = start(TmLinesCollectorRegActivity.class, next(rooms));
        // Section 4 must be shown for this line, since its input et_zljts4 is filled next; an
        // empty string leaves that section out of the submit.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_layout4).getVisibility());
        ((EditText) reg.findViewById(R.id.et_zljts)).setText(buckets);
        ((EditText) reg.findViewById(R.id.et_zljts4)).setText(toxicBuckets);
        // Submit posts to the server; the screen finishes only after a successful reply, so
        // waiting for isFinishing also waits for the record to be stored.
        tap(reg.findViewById(R.id.tv_submit));
        TestEnv.waitFor(reg::isFinishing);
    }

    @Test
    public void goingOutWithTwoFollowersStoresBothOnTheScanRun() throws Exception {
        // goOut is a CollectionRegTest helper that starts a run from the home screen and returns
        // the scan-line room list; the test ends with comeBack like every other test that goes
        // out.
        Activity rooms = goOut(home("driver01", "123456"), true, 3, 0);
        assertEquals(TmLinesCollectorActivity.class, rooms.getClass());
        assertEquals("华阳扫码混合线", text(rooms, R.id.tv_lines_name));
        // Compared as sets because the order of the chosen followers is not fixed; the stored ids
        // must be exactly 201 and 205.
        assertEquals(new HashSet<>(Arrays.asList("201", "205")), new HashSet<>(openRun("tm").getJSONArray("employeeIds").toJavaList(String.class)));
        // The screen joins the followers' names with commas; splitting and comparing as sets
        // checks names without depending on order.
        assertEquals(new HashSet<>(Arrays.asList("赵小红", "周红梅")), new HashSet<>(Arrays.asList(text(rooms, R.id.tv_withcar_personnel).split(","))));
        comeBack(rooms);
    }

    @Test
    public void roomsRegisteredOnTheRunCountInTheHomeFiguresAndTheCarryRate() throws Exception {
        HomeActivity home = home("driver01", "123456");
        // The bucket figure is shown as a double string such as "12.0"; waiting for a dot means
        // the home figures have loaded and are not still empty.
        TestEnv.waitFor(() -> text(home, R.id.tv_dry_tongshu).contains("."));
        double buckets = Double.parseDouble(text(home, R.id.tv_dry_tongshu));
        int places = Integer.parseInt(text(home, R.id.tv_dry_all_point));
        // A room already collected today is counted once: only the line's rooms new to today add a place.
        for (String room : new String[] {"303", "304"}) {
            boolean counted = false;
            for (Object o : TestEnv.server().list("jobInformations")) {
                JSONObject j = (JSONObject) o;
                // A room counts as already visited today when some job for it has type "1" and a
                // time starting with today's ISO date, e.g. "2024-05-06 ...".
                counted |= room.equals(j.getString("roomId")) && "1".equals(j.getString("garbageType")) && String.valueOf(j.get("time")).startsWith(LocalDate.now().toString());
            }
            if (!counted) places++;
        }
        Activity rooms = goOut(home, true, 3, 0);
        // Row 0 gets 6.0 buckets in section 1 and 1.0 in section 4; row 1 gets 2.0 and nothing in
        // section 4.
        register(rooms, 0, "6.0", "1.0");
        register(rooms, 1, "2.0", "");
        String truck = openRun("tm").getString("id");
        List<String> stored = new ArrayList<>();
        for (Object o : TestEnv.server().list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            if (truck.equals(j.getString("truckId"))) stored.add(j.getString("roomId") + " " + j.getString("garbageTypeName"));
        }
        // Section 4 is stored as its own record named "有毒有害", and the empty section 4 of room 304
        // stores nothing, giving three records in submit order.
        assertEquals(Arrays.asList("303 其他垃圾", "303 有毒有害", "304 其他垃圾"), stored);
        // Every room done: the list counts them, and 收车 asks nothing.
        tap(rooms.findViewById(R.id.ll_search));
        // After the search refresh the list counts done rooms over all rooms; "2/2" means both
        // rooms of the line are registered.
        TestEnv.waitFor(() -> "2/2".equals(text(rooms, R.id.tv_number)));
        comeBack(rooms);
        // With every room done, comeBack must not show the dialog holding tv_name that the
        // open-room test expects.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.tv_name));

        // Home again: the rooms and 8 more buckets of 其他垃圾, and the plate's trip.
        HomeActivity after = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Only section-1 buckets of type "其他垃圾" add up here: 6.0 + 2.0 = 8, so 12.0 before becomes
        // "20.0" with String.valueOf on the double.
        TestEnv.waitFor(() -> String.valueOf(buckets + 8).equals(text(after, R.id.tv_dry_tongshu)));
        assertEquals(String.valueOf(places), text(after, R.id.tv_dry_all_point));
        TestEnv.waitFor(() -> after.findViewById(R.id.rl_wet_garbage_num).getVisibility() == View.VISIBLE);
        // No weighing was registered, so both the weight and the rate read as zero.
        assertEquals("0.0 / 0.0", text(after, R.id.tv_weight_rate));
        tap(after.findViewById(R.id.rl_wet_garbage_num));
        Activity capacity = start(GarbageCapacityActivity.class, next(after));
        RecyclerView trips = capacity.findViewById(R.id.rv_weight_number);
        TestEnv.waitFor(() -> trips.getAdapter() != null);
        assertEquals("沪C13579", text(capacity, R.id.tv_license_plate));
        // The home line joins the capacity screen's weight and rate with " / ", so both screens
        // must agree.
        assertEquals(text(after, R.id.tv_weight_rate), text(capacity, R.id.tv_garbage_weight) + " / " + text(capacity, R.id.tv_garbage_rate));
        // The trip list is not laid out, so the last trip's view holder is created and bound by
        // hand.
        int last = trips.getAdapter().getItemCount() - 1;
        RecyclerView.ViewHolder trip = trips.getAdapter().createViewHolder(trips, 0);
        trips.getAdapter().bindViewHolder(trip, last);
        assertEquals("第" + (last + 1) + "车", text(trip.itemView, R.id.tv_number));
        // The trip's bucket count includes section 4: 6.0 + 1.0 + 2.0 = 9.
        assertEquals("9", text(trip.itemView, R.id.tv_barrelage));
        // One inner row per stored record of this trip: the three records checked above.
        assertEquals(3, ((RecyclerView) trip.itemView.findViewById(R.id.rv_weight_number)).getAdapter().getItemCount());
    }

    @Test
    public void scanningARoomsCodeOnTheRunOpensThatRoom() throws Exception {
        Activity rooms = goOut(home("driver01", "123456"), true, 3, 0);
        // scan is a CollectionRegTest helper that feeds the code to the run's scan step and
        // returns the screen it opens.
        Activity room = scan(rooms, "XF-017");
        assertEquals(TmLinesCollectorRegActivity.class, room.getClass());
        // The opened room is the one whose code was scanned, identified by the detail address in
        // the row the screen received.
        assertEquals("愚园路200号箱房", ((LinesCollectorBean.DataBean.ListBean) room.getIntent().getSerializableExtra("linesBean")).getDetailAddress());
        comeBack(rooms);
    }

    @Test
    public void comingBackWithARoomStillOpenAsksThenOpensTheScanRunsCollectScreen() throws Exception {
        Activity rooms = goOut(home("driver01", "123456"), true, 3, 0);
        JSONObject run = openRun("tm");
        // The run was opened but no room was registered, so coming back must ask before ending the
        // run.
        comeBack(rooms);
        boolean asked = false;
        for (Dialog d : ShadowDialog.getShownDialogs())
            asked |= d.findViewById(R.id.tv_name) != null && "还有任务没有完成\n是否进入收车流程？".equals(text(d.getWindow().getDecorView(), R.id.tv_name));
        assertTrue(asked);
        // The run read before comeBack must now carry an off time, meaning the run was ended after
        // the question.
        assertNotNull(run.get("offTime"));
    }

    @Test
    public void theRoomSearchOfCodeActivationListsTheRoomsShowingTheWord() throws Exception {
        HomeActivity home = home("driver01", "123456");
        // The home grid tile labelled "扫码激活" opens the code activation screen.
        clickTile(home, R.id.gv_work, "扫码激活");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, next(home));
        // The camera is not used: the scanner callback gets the code directly, as the device would
        // hand it over.
        scan.onScanQRCodeSuccess("A003设施设备识别码");
        Activity bind = start(BindingGarbageRoomActivity.class, next(scan));
        RecyclerView rv = bind.findViewById(R.id.rv_result);
        // Before any keyword the list holds every room on the server, so its length follows the
        // server's collection.
        TestEnv.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == TestEnv.server().list("collectionRooms").size());
        ((EditText) bind.findViewById(R.id.et_keyword)).setText("定西");
        // The keyword is applied only when the search button is tapped; typing alone does not
        // filter.
        tap(bind.findViewById(R.id.ll_search));
        TestEnv.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Layout is needed before getChildAt can return the first row's view.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // Rows show the room's address followed by its code in parentheses.
        assertEquals("定西路55弄箱房(XF-023)", text(rv.getChildAt(0), R.id.tv_address));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void registersARoomByItsScannedCodeWithAnUnqualifiedPhoto() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        // The camera is a device: the scanner's delegate gets the code it read, and the screen hands it back.
        ScanQRCodeActivity scan = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        // Feeding the code straight to the scanner's callback stands in for the camera; the screen
        // finishes with result code 3 and the code under "result".
        scan.onScanQRCodeSuccess("XDQR-301");
        assertEquals(3, shadowOf(scan).getResultCode());
        assertEquals("XDQR-301", shadowOf(scan).getResultIntent().getStringExtra("result"));

        final TmScanLinesCollectorRegActivity reg = Robolectric.buildActivity(TmScanLinesCollectorRegActivity.class,
                scanIntent(s, "301")).setup().get();
        assertEquals("扫码收运登记", ((TextView) reg.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("长宁花园(长宁路100弄)", ((TextView) reg.findViewById(R.id.tv_area)).getText().toString());
        assertEquals("标准箱房", ((TextView) reg.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("其他垃圾", ((TextView) reg.findViewById(R.id.tv_garbage_type)).getText().toString());
        ((EditText) reg.findViewById(R.id.et_zljts)).setText("3.0");
        click(reg, R.id.tv_zljts_jia);
        click(reg, R.id.tv_zljbs_jia);
        assertEquals("3.1", ((EditText) reg.findViewById(R.id.et_zljts)).getText().toString());

        // The picture goes to the unqualified-photo slot; once chosen, its grid becomes visible.
        CollectionRegTest.choosePicture(reg, R.id.iv_add_bhgImamge);
        TestEnv.waitFor(() -> reg.findViewById(R.id.gv_bhgPicture).getVisibility() == View.VISIBLE);

        click(reg, R.id.tv_submit);
        TestEnv.waitFor(reg::isFinishing);
        // A successful scan registration finishes with result code 4 and the stored records under
        // "data".
        assertEquals(4, shadowOf(reg).getResultCode());
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> back =
                (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) shadowOf(reg).getResultIntent().getSerializableExtra("data");
        assertEquals(1, back.size());
        // With an unqualified photo attached, the returned record is marked not qualified.
        assertEquals(0, back.get(0).getIsQualified());
        JSONObject stored = s.find("jobInformations", "id", back.get(0).getId());
        assertEquals("301", stored.getString("roomId"));
        assertEquals(TRUCK, stored.getString("truckId"));
        assertEquals(3.1, stored.getDoubleValue("barrelageNumber"), 0.001);
        assertEquals(1, stored.getIntValue("packageNumber"));
        assertEquals("长宁路100弄1号箱房", stored.getString("address"));
        // The single unqualified photo is stored in picture2List.
        assertEquals(1, stored.getJSONArray("picture2List").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void registersAMixedRoomFromTheLineListWithoutScanning() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class,
                rowIntent(302, "7", null)).setup().get();
        assertEquals("扫码收运登记", ((TextView) reg.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("长宁花园(长宁路100弄)", ((TextView) reg.findViewById(R.id.tv_village)).getText().toString());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_layout3).getVisibility());
        ((EditText) reg.findViewById(R.id.et_zljts)).setText("2.0");
        // Two clicks on the third section's package plus button give a package count of 2.
        click(reg, R.id.tv_zljbs_jia3);
        click(reg, R.id.tv_zljbs_jia3);

        click(reg, R.id.tv_submit);
        TestEnv.waitFor(reg::isFinishing);
        // The line-list screen finishes with result code 2, unlike 4 from the scan screen.
        assertEquals(2, shadowOf(reg).getResultCode());
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> back =
                (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) shadowOf(reg).getResultIntent().getSerializableExtra("data");
        // Sections two and four were left empty and are not stored.
        assertEquals(2, back.size());
        assertEquals("其他垃圾", back.get(0).getGarbageTypeName());
        assertEquals("有害垃圾", back.get(1).getGarbageTypeName());
        List<JSONObject> stored = roomJobs(s, "302");
        assertEquals(2, stored.size());
        // Records come back in section order: section 1's buckets first, then the third section's
        // packages.
        assertEquals(2.0, stored.get(0).getDoubleValue("barrelageNumber"), 0.001);
        assertEquals(2, stored.get(1).getIntValue("packageNumber"));
        assertEquals("暂无地址", stored.get(0).getString("address"));
    }

    @Test
    public void bucketStepsStayNumbersOnADeviceWritingDecimalCommas() throws Exception {
        TestEnv.loginAs("tok-driver01");
        Locale locale = Locale.getDefault();
        // German writes decimals with a comma; the steps must still produce "0.2" with a point,
        // which is what the server expects in a number field.
        Locale.setDefault(Locale.GERMANY);
        try {
            TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class,
                    rowIntent(304, "1", null)).setup().get();
            // Two 0.1 steps from an empty field give 0.2.
            click(reg, R.id.tv_zljts_jia);
            click(reg, R.id.tv_zljts_jia);
            assertEquals("0.2", text(reg, R.id.et_zljts));
        } finally {
            // Restored in finally so later tests in the same JVM keep the default locale even if
            // the assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aPickedTypeIsStoredOnceWhenARefusedSubmitIsMadeAgain() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class,
                rowIntent(304, "1", null)).setup().get();
        // The third entry of GarbageTypeActivity, index 2, is "可回收物", stored as type "3".
        pick(reg, R.id.rl_garbage_type, GarbageTypeActivity.class, 2);
        assertEquals("可回收物", text(reg, R.id.tv_garbage_type));
        ((EditText) reg.findViewById(R.id.et_zljts)).setText("1.5");
        // Counted before submitting so that exactly one new record can be checked afterwards.
        int before = roomJobs(s, "304").size();
        // The token has run out: the stand-in refuses the first submit.
        LocalUser.getInstance().setToken("tok-expired");
        try {
            tap(reg.findViewById(R.id.tv_submit));
            // Waiting on the toast ensures the refused reply was handled before the token is
            // restored.
            TestEnv.waitFor(() -> "token失效".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so a timeout does not leave the expired token for the rest of
            // the suite.
            LocalUser.getInstance().setToken("tok-driver01");
        }
        // The second submit uses the same screen, still holding the picked type and 1.5 buckets.
        tap(reg.findViewById(R.id.tv_submit));
        TestEnv.waitFor(reg::isFinishing);
        List<JSONObject> stored = roomJobs(s, "304");
        // The refused submit stored nothing and the retry stored once, with the picked type rather
        // than the row's "1".
        assertEquals(before + 1, stored.size());
        assertEquals("3", stored.get(before).getString("garbageType"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void altersAStoredRegistrationOpenedFromTheRoomsList() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> records = new ArrayList<>();
        records.add(record("6001", "2024-05-06 09:10"));
        TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class,
                rowIntent(303, "1", records)).setup().get();
        ListView list = reg.findViewById(R.id.lv_collector_reg);
        // Clicking the stored record's row opens the alter screen for result, passing the record
        // id.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(reg).getNextStartedActivityForResult();
        assertEquals("6001", open.intent.getStringExtra("id"));

        // The alter screen is built from the very intent the list screen started.
        final TmAlterLinesCollectorRegActivity alter = Robolectric.buildActivity(TmAlterLinesCollectorRegActivity.class, open.intent).setup().get();
        final EditText buckets = alter.findViewById(R.id.et_zljts);
        // The alter screen loads the record from the server by id; record 6001 holds 4.0 buckets
        // and 2 packages.
        TestEnv.waitFor(() -> "4.0".equals(buckets.getText().toString()));
        assertEquals("09:10", ((TextView) alter.findViewById(R.id.tv_collect_time)).getText().toString());
        assertEquals("2", ((EditText) alter.findViewById(R.id.et_zljbs)).getText().toString());
        buckets.setText("5.5");
        // The package minus button takes the count from 2 to 1.
        click(alter, R.id.tv_zljbs_jian);
        click(alter, R.id.tv_submit);
        TestEnv.waitFor(alter::isFinishing);

        // Handing the alter screen's result back lets the list screen update the row without
        // reloading.
        shadowOf(reg).receiveResult(open.intent, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
        View row = list.getAdapter().getView(0, null, list);
        // Rows read type name, two spaces, buckets, " / ", packages.
        assertEquals("其他垃圾  5.5 / 1", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        JSONObject stored = s.find("jobInformations", "id", "6001");
        assertEquals(5.5, stored.getDoubleValue("barrelageNumber"), 0.001);
        assertEquals(1, stored.getIntValue("packageNumber"));
        // Altering keeps the original collection time; only the part after the date is compared.
        assertEquals("09:10", stored.getString("time").split(" ")[1]);
    }

    @Test
    public void searchesLinesByGarbageTypeAndOpensALinesRooms() throws Exception {
        TestEnv.loginAs("tok-driver01");
        LocalUser.getInstance().setName("虹口");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmLinesSearchActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("typeId", "1");
        intent.putExtra("name", "作业路线");
        TmLinesSearchActivity search = Robolectric.buildActivity(TmLinesSearchActivity.class, intent).setup().get();
        final ListView lines = search.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> lines.getAdapter() != null);
        assertEquals(2, lines.getAdapter().getCount());
        View first = lines.getAdapter().getView(0, null, lines);
        assertEquals("长宁扫码一号线", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // tv_detail opens the line's room list rather than picking the line; the line id is passed
        // as a string.
        first.findViewById(R.id.tv_detail).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("41", open.getStringExtra("lineId"));
        TmLinesDetailActivity detail = Robolectric.buildActivity(TmLinesDetailActivity.class, open).setup().get();
        final ListView rooms = detail.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> rooms.getAdapter() != null);
        assertEquals(2, rooms.getAdapter().getCount());
        View room = rooms.getAdapter().getView(1, null, rooms);
        assertEquals("长宁路100弄8号箱房", ((TextView) room.findViewById(R.id.tv_address)).getText().toString());

        // Clicking a line row instead picks it: the screen returns code 2 with the line's int id,
        // name and garbage type name.
        lines.performItemClick(lines.getAdapter().getView(1, null, lines), 1, 1);
        assertEquals(2, shadowOf(search).getResultCode());
        assertEquals(42, shadowOf(search).getResultIntent().getIntExtra("id", 0));
        assertEquals("华阳扫码一号线", shadowOf(search).getResultIntent().getStringExtra("name"));
        assertEquals("其他垃圾", shadowOf(search).getResultIntent().getStringExtra("garbageTypeName"));
    }

    @Test
    public void aGarbageTypeWithNoScanLinesShowsTheEmptyImage() throws Exception {
        TestEnv.loginAs("tok-driver01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmLinesSearchActivity.class);
        intent.putExtra("typeId", "4");
        final TmLinesSearchActivity search = Robolectric.buildActivity(TmLinesSearchActivity.class, intent).setup().get();
        // Garbage type "4" has no scan lines, so the empty image shows and no adapter is ever set.
        TestEnv.waitFor(() -> search.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertNull(((ListView) search.findViewById(R.id.lv_result)).getAdapter());
    }

    @Test
    public void anEmptyScanRegistrationIsRefusedAndTheScreenStays() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        TmScanLinesCollectorRegActivity reg = Robolectric.buildActivity(TmScanLinesCollectorRegActivity.class,
                scanIntent(s, "304")).setup().get();
        int before = roomJobs(s, "304").size();
        // Nothing was entered, so the submit is refused locally with a toast and no request
        // changes the server.
        click(reg, R.id.tv_submit);
        TestEnv.waitFor(() -> "请填写收运数量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        assertEquals(before, roomJobs(s, "304").size());
    }

    @Test
    public void alteringWithoutAGarbageTypeIsRefused() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TmAlterLinesCollectorRegActivity.class);
        intent.putExtra("truckId", TRUCK);
        intent.putExtra("roomId", "303");
        intent.putExtra("id", "6001");
        // Empty type and name make the alter screen refuse any submit.
        intent.putExtra("garbageType", "");
        intent.putExtra("garbageTypeName", "");
        final TmAlterLinesCollectorRegActivity alter = Robolectric.buildActivity(TmAlterLinesCollectorRegActivity.class, intent).setup().get();
        // Waits for the stored record to load, so the bucket field is filled before it is changed.
        TestEnv.waitFor(() -> !((EditText) alter.findViewById(R.id.et_zljts)).getText().toString().isEmpty());
        // A JSON snapshot lets the test check that no field of the record changed.
        String before = s.find("jobInformations", "id", "6001").toJSONString();
        ((EditText) alter.findViewById(R.id.et_zljts)).setText("9.0");
        click(alter, R.id.tv_submit);
        // Read without waiting: the refusal is shown at once, before any request is made.
        assertEquals("请选择垃圾类型", ShadowToast.getTextOfLatestToast());
        assertFalse(alter.isFinishing());
        assertEquals(before, s.find("jobInformations", "id", "6001").toJSONString());
    }

    @Test
    public void deletingARoomRecordAsksFirstThenRemovesItOnTheServer() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> records = new ArrayList<>();
        records.add(record("6002", "2024-05-06 09:30"));
        TmLinesCollectorRegActivity reg = Robolectric.buildActivity(TmLinesCollectorRegActivity.class,
                rowIntent(304, "1", records)).setup().get();
        ListView list = reg.findViewById(R.id.lv_collector_reg);
        // The delete button of the record's row does not delete at once; it shows a confirmation
        // dialog.
        list.getAdapter().getView(0, null, list).findViewById(R.id.fl_delete).performClick();
        // tv_photograph is the dialog's confirming button; only after it is clicked is the delete
        // request sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        TestEnv.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(s.find("jobInformations", "id", "6002"));
        // After deleting, the screen drops the row from its list as well.
        assertEquals(0, list.getAdapter().getCount());
    }
}
