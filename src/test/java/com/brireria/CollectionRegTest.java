/*
 * Robolectric tests that drive the collection app's screens the way a driver would: logging in,
 * going out on a run from a home tile, registering what was collected at points, altering and
 * deleting records, and coming back. The static helpers chain screens together. A tap triggers the
 * next started intent, next() waits for that intent, start() builds the activity it names, and
 * pick() copies a chooser's result back with receiveResult, the way onActivityResult would receive
 * it. Assertions check both the widgets and the lists kept by StubServer (truckOuts,
 * jobInformations, uploads, pickupPoints). Several tests share that server state, so a run left
 * open by one test affects the next one's home tile.
 */
package com.brireria;

import static com.brireria.TestEnv.click;
import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.AlterLinesCollectorRegActivity;
import com.brireria.activity.AlterLinesCollectorRegSjActivity;
import com.brireria.activity.BindingBoxRoomActivity;
import com.brireria.activity.CarRegistrationActivity;
import com.brireria.activity.ClearRegister2Activity;
import com.brireria.activity.CollectCarActivity;
import com.brireria.activity.GarbageTypeActivity;
import com.brireria.activity.LinesCollectorActivity;
import com.brireria.activity.LinesCollectorRegActivity;
import com.brireria.activity.LinesCollectorRegSjActivity;
import com.brireria.activity.LinesSearchActivity;
import com.brireria.activity.RegisterSearchActivity;
import com.brireria.activity.ScanQRCodeActivity;
import com.brireria.activity.SearchActivity;
import com.brireria.activity.BoxRoom.TmCarRegistrationActivity;
import com.brireria.activity.BoxRoom.TmCollectCarActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorRegActivity;
import com.brireria.activity.BoxRoom.TmLinesSearchActivity;
import com.brireria.adapter.RoutineCheckChildAdapter;
import com.brireria.bean.LinesCollectorBean;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CollectionRegTest {

    /** The point a route hands to the registration screen, as LinesCollectorActivity.pageJumps does. */
    private static Intent pointIntent(Class<?> screen, int pointId, String garbageType, String garbageTypeName,
                                      List<LinesCollectorBean.DataBean.ListBean.NumberListBean> records) {
        // Builds the point with fixed coordinates and a name and address derived from pointId. For
        // example, 1203 gives the address "长宁路100弄1203号", which a later test expects on screen and
        // on the server. records may be null, as most callers pass.
        LinesCollectorBean.DataBean.ListBean point = new LinesCollectorBean.DataBean.ListBean();
        point.setId(pointId);
        point.setPointName("长宁花园" + pointId);
        point.setDetailAddress("长宁路100弄" + pointId + "号");
        point.setLongitude(121.42);
        point.setLatitude(31.22);
        point.setNumberList(records);
        // The extras are the ones the registration screens read; position is passed as the string
        // "0" and truckId as "31".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("linesBean", point);
        intent.putExtra("truckId", "31");
        intent.putExtra("position", "0");
        intent.putExtra("garbageType", garbageType);
        intent.putExtra("garbageTypeName", garbageTypeName);
        return intent;
    }

    /**
     * Linear scan that returns the first stored job whose pointId and garbageType match as
     * strings, or null when none does; tests use the null to prove nothing was stored.
     */
    private static JSONObject job(StubServer s, String pointId, String garbageType) {
        for (Object o : s.list("jobInformations")) {
            JSONObject j = (JSONObject) o;
            // Calling equals on the argument tolerates a job with no pointId or garbageType,
            // because equals(null) is false.
            if (pointId.equals(j.getString("pointId")) && garbageType.equals(j.getString("garbageType"))) return j;
        }
        return null;
    }

    // ---- a run as a driver works it, shared by the tests: login screen, home tile, going out, the places, coming back ----

    /** Types the account and password into the login screen, ticks the protocol or not, and clicks 登录. */
    static LoginActivity typeLogin(String account, String password, boolean ticked) {
        // The bare Intent has no component, so start() skips its class check for the login screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(ticked);
        tap(login.findViewById(R.id.btn_login));
        return login;
    }

    /** Logs in through the login screen and opens the home screen it leads to, with the permissions granted, once it shows the user. */
    static HomeActivity home(String account, String password) throws Exception {
        TestEnv.loginAs("");
        // Permissions are granted on the application before any screen starts, so they already
        // hold when a screen checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // start() checks that the screen the login opened is HomeActivity.
        HomeActivity home = start(HomeActivity.class, next(typeLogin(account, password, true)));
        // The user's name arrives asynchronously; acting before tv_name is filled would race the
        // home screen's loading.
        TestEnv.waitFor(() -> text(home, R.id.tv_name).length() > 0);
        return home;
    }

    /** Clicks after the main looper has run, so ButterKnife's debounce from the last click is over. */
    static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Waits for the screen the activity opens next. */
    static Intent next(Activity activity) throws Exception {
        // A one-element array lets the lambda hand back what it polled. getNextStartedActivity
        // consumes the intent, so the value must be kept the moment it is non-null; polling again
        // would miss it.
        Intent[] next = new Intent[1];
        TestEnv.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the screen the activity opens next and checks which one it is. */
    static Intent next(Activity activity, Class<?> screen) throws Exception {
        Intent next = next(activity);
        // The component carries a class name, so the expected class is compared by name.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts a screen: one the app opened, checked to be that screen, or one started with the extras its callers pass. */
    static <T extends Activity> T start(Class<? extends T> screen, Intent intent) {
        // Intents the app or pointIntent built carry a component and are checked; a bare new
        // Intent() has none and skips the check. setup() drives the activity through create, start
        // and resume.
        if (intent.getComponent() != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the home tile with this label in the grid. */
    static void clickTile(Activity home, int grid, String label) {
        // getView(i, null, tiles) inflates a fresh view for each tile to read its label; that view
        // is then handed to performItemClick with position i and id i.
        AdapterView<?> tiles = home.findViewById(grid);
        for (int i = 0; i < tiles.getAdapter().getCount(); i++) {
            View tile = tiles.getAdapter().getView(i, null, tiles);
            if (label.equals(text(tile, R.id.tv_name))) {
                tiles.performItemClick(tile, i, i);
                return;
            }
        }
        // Failing loudly here makes a renamed or missing tile fail at the tile, not later at a
        // confusing wait.
        throw new AssertionError("no tile " + label);
    }

    /** Opens the picker a row starts, picks a row of its list and hands the answer back. */
    static void pick(Activity screen, int row, Class<? extends Activity> picker, int position) throws Exception {
        // The row's tap starts the chooser; the request intent is kept so receiveResult can match
        // it to the request code the screen used.
        tap(screen.findViewById(row));
        Intent request = next(screen);
        Activity chooser = start(picker, request);
        ListView list = chooser.findViewById(R.id.lv_result);
        // Waits until the list holds more rows than position; picking position 2 needs at least
        // three rows.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The chooser's result code and intent are delivered back to the calling screen as if the
        // chooser had finished.
        shadowOf(screen).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Marks every routine check item normal. */
    static void allNormal(Activity screen) throws Exception {
        RecyclerView checks = screen.findViewById(R.id.rv_recycler);
        // The routine check list must show exactly three items before all three get their normal
        // button tapped.
        TestEnv.waitFor(() -> checks.getAdapter() != null && checks.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) tap(row(checks, i).findViewById(R.id.rbt_normal));
    }

    /** The row at this position of a list, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // and the looper idles first to bind the row.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Goes out from home's 收运作业 (or 扫码收运) tile with the plate and line picked at these positions, the followers
     * 赵小红 and 周红梅 and every check normal, and waits for the run's list with its two places; a run still out
     * comes back first. Each test comes back at its end.
     */
    static Activity goOut(HomeActivity home, boolean scan, int plate, int line) throws Exception {
        // scan selects the Tm screens throughout; otherwise the plain collection screens are used.
        Class<? extends Activity> run = scan ? TmLinesCollectorActivity.class : LinesCollectorActivity.class;
        clickTile(home, R.id.gv_work, scan ? "扫码收运" : "收运作业");
        Intent opened = next(home);
        // When the tile opens the run list instead of the registration screen, a run is already
        // out; it is brought back and the tile clicked again.
        if (run.getName().equals(opened.getComponent().getClassName())) {
            comeBack(start(run, opened));
            clickTile(home, R.id.gv_work, scan ? "扫码收运" : "收运作业");
            opened = next(home);
        }
        Activity reg = start(scan ? TmCarRegistrationActivity.class : CarRegistrationActivity.class, opened);
        pick(reg, R.id.rl_plate_number, RegisterSearchActivity.class, plate);
        pick(reg, R.id.rl_operating_lines, scan ? TmLinesSearchActivity.class : LinesSearchActivity.class, line);
        // The follower picker is opened twice, for rows 0 and 2. The first test expects those rows
        // to be 赵小红 (id 201) and 周红梅 (id 205).
        pick(reg, R.id.rl_following_personnel, SearchActivity.class, 0);
        pick(reg, R.id.rl_following_personnel, SearchActivity.class, 2);
        allNormal(reg);
        tap(reg.findViewById(R.id.tv_submit));
        Activity lines = start(run, next(reg));
        RecyclerView places = lines.findViewById(R.id.rv_collector);
        // The run list is ready only once the line name shows and exactly two places are loaded.
        TestEnv.waitFor(() -> text(lines, R.id.tv_lines_name).length() > 0 && places.getAdapter() != null && places.getAdapter().getItemCount() == 2);
        return lines;
    }

    /** Scans a code on the scan run's list (the camera is a device: the scanner's delegate gets the code) and opens the room it names. */
    static Activity scan(Activity rooms, String code) throws Exception {
        // Tapping fl_scan starts ScanQRCodeActivity; the code is fed straight to
        // onScanQRCodeSuccess and its result copied back to the list.
        tap(rooms.findViewById(R.id.fl_scan));
        Intent camera = next(rooms);
        ScanQRCodeActivity scan = start(ScanQRCodeActivity.class, camera);
        scan.onScanQRCodeSuccess(code);
        shadowOf(rooms).receiveResult(camera, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The list then opens the room screen for the code, and start() checks that it is
        // TmLinesCollectorRegActivity.
        return start(TmLinesCollectorRegActivity.class, next(rooms));
    }

    /** 收车 from the run's list (confirming when places are still open), on the run's own collect screen, and home again. */
    static Intent comeBack(Activity lines) throws Exception {
        TestEnv.waitFor(() -> text(lines, R.id.tv_lines_name).length() > 0);
        tap(lines.findViewById(R.id.tv_collect_car));
        // && binds tighter than ||, so this waits for either a started screen, when no place is
        // open, or a showing dialog that has a tv_confirm.
        TestEnv.waitFor(() -> shadowOf(lines).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        // peekNextStartedActivity does not consume the intent, so next(lines) below still finds
        // it; with no intent, the confirm dialog is answered first.
        if (shadowOf(lines).peekNextStartedActivity() == null) tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The collect screen must match the run: LinesCollectorActivity leads to
        // CollectCarActivity, and any other list leads to TmCollectCarActivity.
        Activity collect = start(lines instanceof LinesCollectorActivity ? CollectCarActivity.class : TmCollectCarActivity.class, next(lines));
        allNormal(collect);
        tap(collect.findViewById(R.id.tv_collect));
        // Coming back must land on HomeActivity, which next() asserts.
        return next(collect, HomeActivity.class);
    }

    /** driver01's run of this kind (sy, tm) that has not come back, or null. */
    static JSONObject openRun(String kind) {
        // Matches kind, user "101" and a missing offTime. Because found is overwritten, the last
        // matching run in the list wins, not the first.
        JSONObject found = null;
        for (Object o : TestEnv.server().list("truckOuts")) {
            JSONObject t = (JSONObject) o;
            // get("offTime") == null is true both for a missing key and for an explicit null.
            if (kind.equals(t.getString("kind")) && "101".equals(t.getString("userId")) && t.get("offTime") == null) found = t;
        }
        return found;
    }

    /**
     * Taps the screen's add-photo view, which starts the album, and hands the callback that tap registered a
     * picture the test made, with the request code the screen asked for, as the album's done does.
     */
    static void choosePicture(Activity screen, int addPhoto) throws Exception {
        // The tap must open AlbumActivity, which next() asserts; the same tap registers
        // AlbumActivity.sResult.
        tap(screen.findViewById(addPhoto));
        Intent album = next(screen, AlbumActivity.class);
        // A real 40x30 PNG is written to a temp file so the screen receives a path to a readable
        // image.
        File photo = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        AlbumFile file = new AlbumFile();
        file.setPath(photo.getAbsolutePath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // The request code is taken from the album intent, with -1 if absent, so the callback
        // reports back the code the screen asked for.
        AlbumActivity.sResult.onAction(album.getIntExtra(Album.KEY_INPUT_REQUEST_CODE, -1), picked);
    }

    @Test
    public void goingOutWithTwoFollowersStoresBothOnTheRun() throws Exception {
        // Plate and line row 0, going out from the 收运作业 tile.
        Activity lines = goOut(home("driver01", "123456"), false, 0, 0);
        assertEquals(LinesCollectorActivity.class, lines.getClass());
        // Sets are compared so the order in which the run stores follower ids does not matter.
        assertEquals(new HashSet<>(Arrays.asList("201", "205")), new HashSet<>(openRun("sy").getJSONArray("employeeIds").toJavaList(String.class)));
        // The screen shows the followers as one comma-joined string, which is split and compared
        // as a set.
        assertEquals(new HashSet<>(Arrays.asList("赵小红", "周红梅")), new HashSet<>(Arrays.asList(text(lines, R.id.tv_withcar_personnel).split(","))));
        comeBack(lines);
    }

    @Test
    public void goingOutWithAnAbnormalItemWhoseDetailIsNotTickedIsRefused() throws Exception {
        HomeActivity home = home("driver01", "123456");
        // The run count is taken first, so the refusal can be proven by an unchanged count.
        int runs = TestEnv.server().list("truckOuts").size();
        clickTile(home, R.id.gv_work, "收运作业");
        CarRegistrationActivity reg = start(CarRegistrationActivity.class, next(home));
        pick(reg, R.id.rl_plate_number, RegisterSearchActivity.class, 0);
        pick(reg, R.id.rl_operating_lines, LinesSearchActivity.class, 0);
        allNormal(reg);
        RecyclerView checks = reg.findViewById(R.id.rv_recycler);
        // RoutineCheckChildAdapter keeps its ticks in a static map; the finally block clears it
        // even if an assertion fails, so the ticks cannot leak into later tests.
        try {
            // 轮胎气压 and 刹车灯光 abnormal, a detail ticked for 轮胎气压 only.
            tap(row(checks, 1).findViewById(R.id.rbt_abnormality));
            tap(row(checks, 0).findViewById(R.id.rbt_abnormality));
            // The detail box lives in a nested list inside check row 0, reached through the same
            // scroll-and-bind helper.
            tap(row(row(checks, 0).findViewById(R.id.rc_examine_child), 0).findViewById(R.id.cb_name));
            tap(reg.findViewById(R.id.tv_submit));
            assertEquals("请完成不正常操作", ShadowToast.getTextOfLatestToast());
            // No new run was stored on the server.
            assertEquals(runs, TestEnv.server().list("truckOuts").size());
        } finally {
            RoutineCheckChildAdapter.getMapList().clear();
        }
    }

    @Test
    public void aBoxRoomBoundOnThePointShowsWhenThePointIsOpenedAgain() throws Exception {
        HomeActivity home = home("driver01", "123456");
        Activity lines = goOut(home, false, 0, 0);
        RecyclerView points = lines.findViewById(R.id.rv_collector);
        // Opens the first place of the run, which the next assertion expects to be 阳光小区东门.
        tap(points.findViewHolderForAdapterPosition(0).itemView);
        Activity reg = start(LinesCollectorRegActivity.class, next(lines));
        assertEquals("阳光小区东门", text(reg, R.id.tv_point_name));

        tap(reg.findViewById(R.id.rl_box_room));
        Intent search = next(reg);
        Activity rooms = start(BindingBoxRoomActivity.class, search);
        RecyclerView result = rooms.findViewById(R.id.rv_result);
        // The room list first shows every collectionRoom on the server; searching "愚园" narrows it
        // to one.
        TestEnv.waitFor(() -> result.getAdapter() != null && result.getAdapter().getItemCount() == TestEnv.server().list("collectionRooms").size());
        ((EditText) rooms.findViewById(R.id.et_keyword)).setText("愚园");
        tap(rooms.findViewById(R.id.ll_search));
        TestEnv.waitFor(() -> result.getAdapter().getItemCount() == 1);
        // The RecyclerView has no size in tests until it is measured and laid out; without this,
        // getChildAt(0) returns null.
        result.measure(0, 0);
        result.layout(0, 0, 480, 800);
        result.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // The picked room goes back to the registration screen, which binds it to the point.
        shadowOf(reg).receiveResult(search, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        // String.valueOf turns a missing roomIds into "null", so the wait simply continues until
        // point 11 lists room 303.
        TestEnv.waitFor(() -> String.valueOf(TestEnv.server().find("pickupPoints", "id", "11").get("roomIds")).contains("303"));

        // Into the run again from home: the point's row comes from the stand-in anew.
        clickTile(home, R.id.gv_work, "收运作业");
        // The run is still out, so the tile opens LinesCollectorActivity directly instead of the
        // registration screen.
        Activity again = start(LinesCollectorActivity.class, next(home));
        RecyclerView reloaded = again.findViewById(R.id.rv_collector);
        TestEnv.waitFor(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == 2);
        tap(reloaded.findViewHolderForAdapterPosition(0).itemView);
        Activity reopened = start(LinesCollectorRegActivity.class, next(again));
        RecyclerView bound = reopened.findViewById(R.id.rv_box_room);
        assertEquals(1, bound.getAdapter().getItemCount());
        bound.measure(0, 0);
        // Laid out again so the bound room's row exists and its address can be read.
        bound.layout(0, 0, 480, 200);
        assertEquals("愚园路200号箱房", text(bound.getChildAt(0), R.id.tv_address));
        // The reopened list is the one brought back; the first list is left behind.
        comeBack(again);
    }

    @Test
    public void aPhotoDeletedFromOneGridLeavesTheOtherGrid() throws Exception {
        // Logs in so both screens see a logged-in user.
        home("driver01", "123456");
        // ClearRegister2Activity is opened by nothing in the app; the alter screen as LinesCollectorRegSjActivity opens it.
        Intent alter = new Intent(RuntimeEnvironment.getApplication(), AlterLinesCollectorRegSjActivity.class);
        alter.putExtra("truckId", "31");
        alter.putExtra("pointId", "1201");
        alter.putExtra("type", "lineType");
        alter.putExtra("id", "5001");
        alter.putExtra("garbageType", "1");
        alter.putExtra("garbageTypeName", "其他垃圾");
        alter.putExtra("weight", "0.0");
        // The same checks run on both screens; ClearRegister2Activity is built without extras.
        for (Activity screen : new Activity[] {Robolectric.buildActivity(ClearRegister2Activity.class).setup().get(),
                Robolectric.buildActivity(AlterLinesCollectorRegSjActivity.class, alter).setup().get()}) {
            GridView first = screen.findViewById(R.id.gv_picture), second = screen.findViewById(R.id.gv_picture2);
            choosePicture(screen, R.id.iv_add_imamge);
            // Each grid's adapter count goes from its starting value to 2 after one picture is
            // picked.
            TestEnv.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() == 2);
            choosePicture(screen, R.id.iv_add_imamge2);
            TestEnv.waitFor(() -> second.getAdapter() != null && second.getAdapter().getCount() == 2);

            // Deleting from the second grid drops it to 1 and leaves the first at 2, so each grid
            // keeps its own list.
            second.getAdapter().getView(0, null, second).findViewById(R.id.iv_delete).performClick();
            assertEquals(1, second.getAdapter().getCount());
            assertEquals(2, first.getAdapter().getCount());
            first.getAdapter().getView(0, null, first).findViewById(R.id.iv_delete).performClick();
            assertEquals(1, first.getAdapter().getCount());
        }
    }

    @Test
    public void registersAMixedPointWithAPickedTypeAndAnUnqualifiedPhoto() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        final LinesCollectorRegActivity reg = Robolectric.buildActivity(LinesCollectorRegActivity.class,
                pointIntent(LinesCollectorRegActivity.class, 1202, "7", "混合", null)).setup().get();
        assertEquals("线路收运登记", ((TextView) reg.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_layout4).getVisibility());

        // Section one: 2.5 buckets typed, packages stepped up twice.
        ((EditText) reg.findViewById(R.id.et_zljts)).setText("2.5");
        // Two steps up from an empty field give "2".
        click(reg, R.id.tv_zljbs_jia);
        click(reg, R.id.tv_zljbs_jia);
        assertEquals("2", ((EditText) reg.findViewById(R.id.et_zljbs)).getText().toString());

        // Section two: its type picked on the garbage type screen.
        click(reg, R.id.rl_garbage_type2);
        // The type screen was started for a result, so its intent is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult pick = shadowOf(reg).getNextStartedActivityForResult();
        final GarbageTypeActivity types = Robolectric.buildActivity(GarbageTypeActivity.class, pick.intent).setup().get();
        final ListView list = types.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        // Row 1 of the type list is 厨余垃圾.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(reg).receiveResult(pick.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("厨余垃圾", ((TextView) reg.findViewById(R.id.tv_garbage_type2)).getText().toString());
        ((EditText) reg.findViewById(R.id.et_zljts2)).setText("1.0");
        ((EditText) reg.findViewById(R.id.et_zljbs2)).setText("1");

        // An unqualified photo for section two (slot 4), picked in the album its add-photo control opens.
        choosePicture(reg, R.id.iv_add_bhgImamge2);
        // Once a picture is chosen, the unqualified grid shows and its add control hides.
        TestEnv.waitFor(() -> reg.findViewById(R.id.gv_bhgPicture2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reg.findViewById(R.id.iv_add_bhgImamge2).getVisibility());

        click(reg, R.id.tv_submit);
        TestEnv.waitFor(reg::isFinishing);
        // The screen finishes with result code 2 and the stored records as "data".
        assertEquals(2, shadowOf(reg).getResultCode());
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> back =
                (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) shadowOf(reg).getResultIntent().getSerializableExtra("data");
        // Sections three and four were left empty and are not stored.
        assertEquals(2, back.size());
        assertEquals("其他垃圾", back.get(0).getGarbageTypeName());
        assertEquals(1, back.get(0).getIsQualified());
        assertEquals("厨余垃圾", back.get(1).getGarbageTypeName());
        // The section with an unqualified photo is stored with isQualified 0, and the other with
        // 1.
        assertEquals(0, back.get(1).getIsQualified());

        // The server stores the two sections under type codes 1 and 2, not under the point's "7".
        JSONObject first = job(s, "1202", "1"), second = job(s, "1202", "2");
        assertEquals(2.5, first.getDoubleValue("barrelageNumber"), 0.001);
        assertEquals(2, first.getIntValue("packageNumber"));
        assertEquals(1, second.getJSONArray("picture2List").size());
        String picId = second.getJSONArray("picture2List").getString(0);
        // The photo id in picture2List must name an upload whose url contains /stubfiles/.
        assertTrue(s.find("uploads", "id", picId).getString("url").contains("/stubfiles/"));
    }

    @Test
    public void withoutALocationFixTheWeightIsRegisteredAtThePointsAddress() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        final LinesCollectorRegSjActivity reg = Robolectric.buildActivity(LinesCollectorRegSjActivity.class,
                pointIntent(LinesCollectorRegSjActivity.class, 1203, "2", "厨余垃圾", null)).setup().get();
        assertEquals("厨余垃圾", ((TextView) reg.findViewById(R.id.tv_garbage_type)).getText().toString());
        // The address shown comes from the point's detailAddress.
        assertEquals("长宁路100弄1203号", ((TextView) reg.findViewById(R.id.tv_address)).getText().toString());
        // The type picked on the type screen replaces the point's; a step down stops at zero.
        pick(reg, R.id.rl_garbage_type, GarbageTypeActivity.class, 0);
        // Row 0 of the type list replaces the point's 厨余垃圾.
        assertEquals("其他垃圾", text(reg, R.id.tv_garbage_type));
        ((EditText) reg.findViewById(R.id.et_weight)).setText("0.3");
        click(reg, R.id.tv_weight_jian);
        assertEquals("0.0", text(reg, R.id.et_weight));
        ((EditText) reg.findViewById(R.id.et_weight)).setText("12.0");
        click(reg, R.id.tv_weight_jia);
        // One step up from 12.0 gives 12.5.
        assertEquals("12.5", ((EditText) reg.findViewById(R.id.et_weight)).getText().toString());

        click(reg, R.id.tv_submit);
        TestEnv.waitFor(reg::isFinishing);
        // Nothing is stored under the point's original type "2", which proves the picked type "1"
        // replaced it.
        assertNull(job(s, "1203", "2"));
        JSONObject stored = job(s, "1203", "1");
        assertEquals(12.5, stored.getDoubleValue("weight"), 0.001);
        assertEquals("长宁路100弄1203号", stored.getString("address"));
        // The point's 121.42 and 31.22 are not used; with no location fix the stored coordinates
        // are "0.0" and the address is the point's.
        assertEquals("0.0", stored.getString("longitude"));
        assertEquals("0.0", stored.getString("latitude"));
    }

    @Test
    public void altersAStoredRegistrationAndResubmitsIt() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterLinesCollectorRegActivity.class);
        intent.putExtra("type", "lineType");
        intent.putExtra("truckId", "31");
        intent.putExtra("pointId", "1201");
        intent.putExtra("id", "5001");
        intent.putExtra("garbageType", "1");
        intent.putExtra("garbageTypeName", "其他垃圾");
        final AlterLinesCollectorRegActivity alter = Robolectric.buildActivity(AlterLinesCollectorRegActivity.class, intent).setup().get();
        final EditText buckets = alter.findViewById(R.id.et_zljts);
        // The screen loads record 5001 from the server asynchronously; the wait ends once its 2.5
        // buckets show.
        TestEnv.waitFor(() -> "2.5".equals(buckets.getText().toString()));
        assertEquals("修改线路收运登记", ((TextView) alter.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("07:40", ((TextView) alter.findViewById(R.id.tv_collect_time)).getText().toString());
        assertEquals("3", ((EditText) alter.findViewById(R.id.et_zljbs)).getText().toString());

        buckets.setText("3.0");
        // One step up from the loaded 3 gives 4 packages.
        click(alter, R.id.tv_zljbs_jia);
        click(alter, R.id.tv_submit);
        TestEnv.waitFor(alter::isFinishing);
        assertEquals(2, shadowOf(alter).getResultCode());
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> back =
                (List<LinesCollectorBean.DataBean.ListBean.NumberListBean>) shadowOf(alter).getResultIntent().getSerializableExtra("data");
        // One record comes back, keeping id 5001, with 3.0 buckets and 4 packages.
        assertEquals(1, back.size());
        assertEquals("5001", back.get(0).getId());
        assertEquals(3.0f, back.get(0).getBarrelageNumber(), 0.001);
        assertEquals(4.0f, back.get(0).getPackageNumber(), 0.001);
        // The stored time keeps its 07:40 part after the resubmit.
        assertEquals("07:40", s.find("jobInformations", "id", "5001").getString("time").split(" ")[1]);
    }

    @Test
    public void deletingARecordAsksFirstThenRemovesItOnTheServer() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        LinesCollectorBean.DataBean.ListBean.NumberListBean record = new LinesCollectorBean.DataBean.ListBean.NumberListBean();
        record.setId("5002");
        // The row shows only the time part of this value, "08:05".
        record.setTime("2024-05-06 08:05");
        record.setGarbageTypeName("可回收物");
        record.setIsQualified(1);
        List<LinesCollectorBean.DataBean.ListBean.NumberListBean> records = new ArrayList<>();
        records.add(record);
        final LinesCollectorRegActivity reg = Robolectric.buildActivity(LinesCollectorRegActivity.class,
                pointIntent(LinesCollectorRegActivity.class, 1204, "3", "可回收物", records)).setup().get();
        ListView list = reg.findViewById(R.id.lv_collector_reg);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("08:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        row.findViewById(R.id.fl_delete).performClick();
        // Tapping fl_delete asks first; tv_photograph in the latest dialog is the button that
        // confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_photograph).performClick();
        TestEnv.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(s.find("jobInformations", "id", "5002"));
        // After 删除成功, record 5002 is gone from both the server and the list.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void anEmptyRegistrationIsRefusedAndTheScreenStays() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        final LinesCollectorRegActivity reg = Robolectric.buildActivity(LinesCollectorRegActivity.class,
                pointIntent(LinesCollectorRegActivity.class, 1206, "1", "其他垃圾", null)).setup().get();
        // Submitting with no amounts entered is refused with 请填写收运数量.
        click(reg, R.id.tv_submit);
        TestEnv.waitFor(() -> "请填写收运数量".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        // The screen stays open and no job is stored for point 1206.
        assertNull(job(s, "1206", "1"));
    }

    @Test
    public void alteringWithoutAGarbageTypeIsRefused() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterLinesCollectorRegSjActivity.class);
        // taskType gives the title 修改调度任务登记.
        intent.putExtra("type", "taskType");
        intent.putExtra("truckId", "31");
        intent.putExtra("pointId", "1201");
        intent.putExtra("id", "5001");
        // Empty type extras make submit show 请选择垃圾类型 while the screen stays.
        intent.putExtra("garbageType", "");
        intent.putExtra("garbageTypeName", "");
        intent.putExtra("weight", "8.0");
        final AlterLinesCollectorRegSjActivity alter = Robolectric.buildActivity(AlterLinesCollectorRegSjActivity.class, intent).setup().get();
        assertEquals("修改调度任务登记", ((TextView) alter.findViewById(R.id.tv_title)).getText().toString());
        int before = s.list("jobInformations").size();
        click(alter, R.id.tv_submit);
        assertEquals("请选择垃圾类型", ShadowToast.getTextOfLatestToast());
        assertFalse(alter.isFinishing());
        // The job count is unchanged, so nothing was sent to the server.
        assertEquals(before, s.list("jobInformations").size());
    }
}
