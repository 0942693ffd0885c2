/*
 * Walks the app's start path under Robolectric: splash routing by the stored token, the login
 * checks, the home screen's tiles, buttons and figures for each seeded role, profile and logout,
 * and one complete collection run. setUp gets each test a StubServer from TestEnv.loginAs and
 * keeps it in server. Each test then sets or removes the LocalUser token, or logs in by typing.
 * The helpers that drive the screens come from CollectionRegTest. home yields a logged-in
 * HomeActivity, next yields the intent a screen started (with the expected class where one is
 * given), and start builds the following screen from that intent, so each test goes through the
 * same hand-overs the app makes.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.allNormal;
import static com.brireria.CollectionRegTest.clickTile;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.openRun;
import static com.brireria.CollectionRegTest.pick;
import static com.brireria.CollectionRegTest.start;
import static com.brireria.CollectionRegTest.tap;
import static com.brireria.CollectionRegTest.typeLogin;
import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.ApplyRecovery3Activity;
import com.brireria.activity.CarRegistrationActivity;
import com.brireria.activity.CollectCarActivity;
import com.brireria.activity.CollectorHistoryActivity;
import com.brireria.activity.CollectorStatisticsActivity;
import com.brireria.activity.CorrectiveFeedbackListActivity;
import com.brireria.activity.DailyMonthlyPaperActivity;
import com.brireria.activity.LinesCollectorActivity;
import com.brireria.activity.LinesSearchActivity;
import com.brireria.activity.MessageActivity;
import com.brireria.activity.OpenNoticeOrderActivity;
import com.brireria.activity.OpenOrderStatisticsActivity;
import com.brireria.activity.PersonalInformationActivity;
import com.brireria.activity.QrcodeActivationActivity;
import com.brireria.activity.QualityRegulationActivity;
import com.brireria.activity.RegisterSearchActivity;
import com.brireria.activity.ScanVehicleQRCodeActivity;
import com.brireria.activity.SearchActivity;
import com.brireria.activity.BoxRoom.TmBoxRoomStatisticsActivity;
import com.brireria.activity.BoxRoom.TmCarRegistrationActivity;
import com.brireria.activity.BoxRoom.TmCollectorHistoryActivity;
import com.brireria.activity.BoxRoom.TmCorrectiveFeedbackListActivity;
import com.brireria.activity.BoxRoom.TmOpenNoticeOrderActivity;
import com.brireria.activity.BoxRoom.TmQualityRegulationActivity;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;


import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Only the collection run reads this directly, to find the vehicle check that the run
     * recorded.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Called with an empty string; each test that needs a user sets the token or logs in on
        // its own.
        server = TestEnv.loginAs("");
    }

    /**
     * Builds each tile's view from the adapter and reads its tv_name, so inspector01's quality
     * grid yields six labels. Because the adapter is checked in the loop condition, a grid without
     * an adapter yields an empty list instead of throwing.
     */
    private static List<String> labels(AdapterView<?> grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++)
            out.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_name)).getText().toString());
        return out;
    }

    @Test
    public void firstStartShowsTheLoginScreen() throws Exception {
        LocalUser.getInstance().removeToken();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aStoredTokenGoesStraightHome() throws Exception {
        LocalUser.getInstance().setToken("tok-driver01");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, HomeActivity.class);
    }

    @Test
    public void aDisabledTokenGoesBackToLogin() throws Exception {
        LocalUser.getInstance().setToken("tok-gone");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, LoginActivity.class);
    }

    @Test
    public void driver01LogsInToItsWorkAndStatisticsTilesAndOpensTheHomeButtons() throws Exception {
        HomeActivity home = home("driver01", "123456");
        assertEquals("tok-driver01", LocalUser.getInstance().getToken());
        assertEquals("张建国", text(home, R.id.tv_name));
        assertEquals("城西环卫公司", text(home, R.id.tv_company_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_hongkou).getVisibility());
        assertEquals(Arrays.asList("收运作业", "收运历史", "扫码激活", "扫码收运", "收运历史\n(扫码收运)"), labels(home.findViewById(R.id.gv_work)));
        assertEquals(View.GONE, home.findViewById(R.id.tv_sypz).getVisibility());
        assertEquals(Arrays.asList("收运统计", "数量统计\n(扫码收运)", "品质统计\n(扫码收运)"), labels(home.findViewById(R.id.gv_statistics)));
        clickTile(home, R.id.gv_statistics, "品质统计\n(扫码收运)");
        assertEquals("xfsy_jobtj", next(home, TmBoxRoomStatisticsActivity.class).getStringExtra("lableName"));
        tap(home.findViewById(R.id.fl_scan));
        next(home, ScanVehicleQRCodeActivity.class);
        tap(home.findViewById(R.id.fl_message));
        next(home, MessageActivity.class);
        tap(home.findViewById(R.id.rl_dry_date));
        next(home, CollectorHistoryActivity.class);
    }

    @Test
    public void inspector01HasTheQualityAndStatisticsTilesButIsNotLetIntoTheRun() throws Exception {
        HomeActivity home = home("inspector01", "654321");
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_sungkiang).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fl_scan).getVisibility());
        assertEquals(6, labels(home.findViewById(R.id.gv_quality)).size());
        assertEquals(5, labels(home.findViewById(R.id.gv_statistics)).size());
        clickTile(home, R.id.gv_statistics, "开单统计\n(扫码收运)");
        assertEquals("xfsy_informtj", next(home, TmBoxRoomStatisticsActivity.class).getStringExtra("lableName"));
        clickTile(home, R.id.gv_work, "收运作业");
        assertEquals("你不是驾驶员，不能进行操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void point01HasNoTilesAndMayAgreeToAPointsRecovery() throws Exception {
        // All three grid headers are GONE for point01. The recovery screen is then started
        // directly, with pickupPointId as an int and pointStatus as the String "5", and with these
        // extras ll_agree becomes visible for this user.
        HomeActivity home = home("point01", "135790");
        for (int header : new int[] {R.id.tv_syzy, R.id.tv_sypz, R.id.tv_tjxx}) assertEquals(View.GONE, home.findViewById(header).getVisibility());
        // The supervision list opens a point's recovery with these; the company type and right come from the login.
        ApplyRecovery3Activity recovery = start(ApplyRecovery3Activity.class, new Intent(home, ApplyRecovery3Activity.class)
                .putExtra("pickupPointId", 304).putExtra("pickupPointName", "东方大厦收运点").putExtra("pointStatus", "5"));
        assertEquals("东方大厦收运点", text(recovery, R.id.tv_sydw));
        assertEquals(View.VISIBLE, recovery.findViewById(R.id.ll_agree).getVisibility());
    }

    @Test
    public void estate01FiltersTheDailyPaperByHousingEstate() throws Exception {
        // estate01's company name is its estate. On the day paper, the street filter reads "小区单位",
        // and pressing it opens SearchActivity with type 8, the same type SearchScreensTest uses
        // for estates; its first row is the user's own estate.
        HomeActivity home = home("estate01", "975310");
        assertEquals("阳光小区", text(home, R.id.tv_company_name));
        assertEquals(View.GONE, home.findViewById(R.id.tv_syzy).getVisibility());
        DailyMonthlyPaperActivity paper = start(DailyMonthlyPaperActivity.class,
                new Intent(home, DailyMonthlyPaperActivity.class).putExtra("type", "day"));
        assertEquals("小区单位", text(paper, R.id.tv_street));
        tap(paper.findViewById(R.id.ll_street));
        Intent search = next(paper, SearchActivity.class);
        assertEquals(8, search.getIntExtra("type", 0));
        SearchActivity estates = start(SearchActivity.class, search);
        ListView list = estates.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("阳光小区", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * The first assertion shows that 城西环卫公司 has buckets today, so a home screen that summed every
     * company would differ from the 城东 figure. The figures appear asynchronously. They are
     * compared as String.valueOf(double), so a sum of 2.5 reads "2.5" and zero reads "0.0";
     * tv_dry_tongshu holds garbage type 1 and tv_wetcc_tongshu holds type 2.
     */
    @Test
    public void homeFiguresAreTodaysRecordsOfTheUsersCompany() throws Exception {
        // nourl01 is of 城东环卫公司: its figures sum today's records of its company's users, none of 城西环卫公司's (the seed's and the run screens').
        assertTrue(todaysBuckets("城西环卫公司", 1).signum() > 0);
        HomeActivity home = home("nourl01", "111111");
        TestEnv.waitFor(() -> String.valueOf(todaysBuckets("城东环卫公司", 1).doubleValue()).equals(text(home, R.id.tv_dry_tongshu)));
        assertEquals(String.valueOf(todaysBuckets("城东环卫公司", 2).doubleValue()), text(home, R.id.tv_wetcc_tongshu));
    }

    /** Today's buckets of one garbage type in the stand-in's records by the company's users, added as decimals. */
    static BigDecimal todaysBuckets(String company, int type) {
        // BigDecimal keeps sums of counts such as "2.5" exact, so the double it turns into at the
        // end carries no accumulated rounding.
        BigDecimal sum = BigDecimal.ZERO;
        // ISO yyyy-MM-dd in the JVM's default zone. A record counts when its time text starts with
        // it; for example, "2024-05-20 08:30" counts on 2024-05-20.
        String today = LocalDate.now().toString();
        for (Object o : TestEnv.server().list("jobInformations")) {
            // A record whose userId finds no user is skipped. getIntValue reads a missing
            // garbageType as 0, and a missing time becomes the text "null", which never matches.
            // containsKey leaves out records without barrelageNumber, and a non-numeric count
            // would throw NumberFormatException.
            JSONObject j = (JSONObject) o, by = TestEnv.server().find("users", "userId", j.getString("userId"));
            if (by != null && company.equals(by.getString("companyName")) && j.getIntValue("garbageType") == type
                    && String.valueOf(j.get("time")).startsWith(today) && j.containsKey("barrelageNumber"))
                sum = sum.add(new BigDecimal(j.getString("barrelageNumber")));
        }
        return sum;
    }

    @Test
    public void leavingHomeShutsItsSpeechEngineDown() throws Exception {
        // typeLogin with the protocol ticked starts HomeActivity. Keeping the controller built
        // from that intent makes destroy callable later. The last TextToSpeech must exist before
        // destroy, which shows that home created one, and after destroy its shadow reports it shut
        // down.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                next(typeLogin("driver01", "123456", true), HomeActivity.class)).setup();
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(speech);
        home.destroy();
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheCodesMessage() throws Exception {
        LocalUser.getInstance().removeToken();
        LoginActivity login = typeLogin("driver01", "999999", true);
        TestEnv.waitFor(() -> "账号或者密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", LocalUser.getInstance().getToken());
    }

    @Test
    public void anEmptyFieldOrAnUntickedProtocolIsRefused() {
        typeLogin("", "123456", true);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        typeLogin("driver01", "", true);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity login = typeLogin("driver01", "123456", false);
        assertEquals("请阅读用户隐私协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void profileShowsTheUserAndLogsOut() throws Exception {
        HomeActivity home = home("driver01", "123456");
        tap(home.findViewById(R.id.rl_personal_center));
        PersonalInformationActivity profile = start(PersonalInformationActivity.class, next(home));
        assertEquals("张建国", text(profile, R.id.tv_name));
        assertEquals("城西环卫公司", text(profile, R.id.tv_company_name));
        assertEquals("账号:driver01", text(profile, R.id.tv_account_number));
        assertEquals("V2.0.34", text(profile, R.id.tv_version_number));
        TestEnv.waitFor(() -> profile.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);

        tap(profile.findViewById(R.id.tv_logout));
        next(profile, LoginActivity.class);
        assertEquals("", LocalUser.getInstance().getToken());
        assertEquals("", PreUtils.getParam(profile, "password", "x"));
    }

    /**
     * Follows a driver through one run. Registration refuses a submit without a plate and then one
     * without the routine checks. The line screen then lists and filters its points, and returning
     * the vehicle asks for confirmation first while a point is still open.
     */
    @Test
    public void theCollectionRunGoesOutWorksTheLineAndComesBack() throws Exception {
        HomeActivity home = home("driver01", "123456");
        clickTile(home, R.id.gv_work, "收运作业");
        CarRegistrationActivity reg = start(CarRegistrationActivity.class, next(home));
        assertEquals("张建国", text(reg, R.id.tv_navigating_mate));

        tap(reg.findViewById(R.id.tv_submit));
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        // pick opens the named search screen from the given row and picks the listed position: row
        // 0 for the plate and for the line, and the second person (position 1), who appears later
        // as 孙立.
        pick(reg, R.id.rl_plate_number, RegisterSearchActivity.class, 0);
        assertEquals("沪A12345", text(reg, R.id.tv_plate_number));
        pick(reg, R.id.rl_operating_lines, LinesSearchActivity.class, 0);
        assertEquals("城西一号线", text(reg, R.id.tv_operating_lines));
        pick(reg, R.id.rl_following_personnel, SearchActivity.class, 1);
        tap(reg.findViewById(R.id.tv_submit));
        assertEquals("请完成例行检查", ShadowToast.getTextOfLatestToast());
        // allNormal marks every routine check normal, so the third submit passes and starts
        // LinesCollectorActivity.
        allNormal(reg);
        tap(reg.findViewById(R.id.tv_submit));
        LinesCollectorActivity lines = start(LinesCollectorActivity.class, next(reg));
        // openRun("sy") returns the run record that was left open, and the companion's id is
        // stored as the string "204". The newest truckChecks entry belongs to this run and lists
        // check ids 1 to 3.
        JSONObject run = openRun("sy");
        assertNotNull(run);
        assertEquals("[\"204\"]", run.getJSONArray("employeeIds").toJSONString());
        JSONObject check = (JSONObject) server.list("truckChecks").get(server.list("truckChecks").size() - 1);
        assertEquals(run.get("id"), check.get("truckId"));
        assertEquals("[1,2,3]", check.getJSONArray("checkIds").toJSONString());

        // the line's points, one registered at the registration screen
        RecyclerView points = lines.findViewById(R.id.rv_collector);
        // The two points load asynchronously, and the header repeats the line, plate and companion
        // picked above.
        TestEnv.waitFor(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 2);
        assertEquals("城西一号线", text(lines, R.id.tv_lines_name));
        assertEquals("沪A12345", text(lines, R.id.tv_plate_number));
        assertEquals("孙立", text(lines, R.id.tv_withcar_personnel));
        // HistoryTest.point opens the first point, whose intent carries the ListBean; submitting
        // it with "2" hands back the run's id as text.
        Activity point = HistoryTest.point(lines, 0);
        assertEquals("阳光小区东门", ((LinesCollectorBean.DataBean.ListBean) point.getIntent().getSerializableExtra("linesBean")).getPointName());
        assertEquals(String.valueOf(run.get("id")), HistoryTest.submit(lines, point, "2", false));
        ((TextView) lines.findViewById(R.id.et_keyword)).setText("阳光");
        tap(lines.findViewById(R.id.ll_search));
        // After the keyword search the counter reads "1/2" and only one row remains.
        TestEnv.waitFor(() -> "1/2".equals(text(lines, R.id.tv_number)));
        assertEquals(1, points.getAdapter().getItemCount());

        // a point is still open: the code asks before coming back
        tap(lines.findViewById(R.id.tv_collect_car));
        // The wait also requires a tv_name view, so it ends only on the dialog that has one, not
        // on whichever dialog was shown last before it.
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_name) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("还有任务没有完成\n是否进入收车流程？", ((TextView) ask.findViewById(R.id.tv_name)).getText().toString());
        // Confirming starts CollectCarActivity; after its checks and a press on tv_collect, the
        // app returns home.
        tap(ask.findViewById(R.id.tv_confirm));
        CollectCarActivity back = start(CollectCarActivity.class, next(lines));
        assertEquals("沪A12345", text(back, R.id.tv_plate_number));
        allNormal(back);
        tap(back.findViewById(R.id.tv_collect));
        next(back, HomeActivity.class);
        // No run is open any more. run was read before the return and now has offTime, so the
        // server set it on that same record object.
        assertNull(openRun("sy"));
        assertNotNull(run.get("offTime"));
    }

    @Test
    public void eachHomeTileOpensItsScreen() throws Exception {
        HomeActivity home = home("driver02", "246810");
        Object[][] tiles = {
                {R.id.gv_work, "收运历史", CollectorHistoryActivity.class}, {R.id.gv_work, "扫码激活", QrcodeActivationActivity.class},
                {R.id.gv_work, "收运历史\n(扫码收运)", TmCollectorHistoryActivity.class}, {R.id.gv_work, "扫码收运", TmCarRegistrationActivity.class},
                {R.id.gv_quality, "开告知单", OpenNoticeOrderActivity.class}, {R.id.gv_quality, "品质监管", QualityRegulationActivity.class},
                {R.id.gv_quality, "品质整改", CorrectiveFeedbackListActivity.class}, {R.id.gv_quality, "开告知单\n(扫码收运)", TmOpenNoticeOrderActivity.class},
                {R.id.gv_quality, "品质监管\n(扫码收运)", TmQualityRegulationActivity.class}, {R.id.gv_quality, "品质整改\n(扫码收运)", TmCorrectiveFeedbackListActivity.class},
                {R.id.gv_statistics, "收运统计", CollectorStatisticsActivity.class}, {R.id.gv_statistics, "开单统计", OpenOrderStatisticsActivity.class},
                {R.id.gv_statistics, "数量统计\n(扫码收运)", TmBoxRoomStatisticsActivity.class}};
        for (Object[] t : tiles) {
            clickTile(home, (Integer) t[0], (String) t[1]);
            next(home, (Class<?>) t[2]);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_sungkiang).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_scan).getVisibility());
    }
}
