/*
 * Robolectric tests of notification slips and recoveries, covering pickup points under
 * supervision, communities in the slip lists, and the quality-inspection list. The static login
 * stores the user's district, level list, user info and company type where the screens read them,
 * and some tests call it again mid-test to switch account. Each test builds screens, clicks their
 * views and starts the intent each click produced through start, which first asserts the expected
 * class. ListView rows are found by the text of one of their views and tagged with their index, so
 * click can replay an item click. Outcomes are checked against toasts, view visibility and the
 * records StubServer holds.
 */
package com.brireria;

import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.ApplyRecovery2Activity;
import com.brireria.activity.ApplyRecovery3Activity;
import com.brireria.activity.CheckRedOrderActivity;
import com.brireria.activity.ClearHistoryActivity;
import com.brireria.activity.DaiApproveActivity;
import com.brireria.activity.Notification2Activity;
import com.brireria.activity.NotificationActivity;
import com.brireria.activity.NotificationListActivity;
import com.brireria.activity.OpenNotificationActivity;
import com.brireria.activity.PointLocationSearchActivity;
import com.brireria.activity.QrApplyRecoveryActivity;
import com.brireria.activity.QrReapplyActivity;
import com.brireria.activity.QualityInspectionActivity;
import com.brireria.activity.RecoverDetailsActivity;
import com.brireria.activity.SubmitNotification2Activity;
import com.brireria.activity.SubmitNotificationActivity;
import com.brireria.activity.SubmitRedNotification2Activity;
import com.brireria.activity.SubmitRedNotificationActivity;
import com.brireria.activity.SupervisionActivity;
import com.brireria.activity.YrStatisticsActivity;
import com.brireria.bean.ClearHistoryBean;
import com.brireria.bean.CommunityJobsBean;
import com.brireria.bean.Notification2Bean;
import com.brireria.bean.UserInfoBean;
import com.brireria.utils.LocalUser;
import com.brireria.utils.PreUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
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
public class NotificationTest {
    /**
     * Assigned in login(). Mid-test account changes call the static login without reassigning it,
     * and assertions keep reading this instance.
     */
    private StubServer server;

    /** point01: company type 4 with cxbRedResume, who opens slips and audits recoveries of its company's points. */
    @Before
    public void login() {
        server = login("tok-point01");
    }

    /** Logs in with a seed account's token and keeps what the login and home screens store: district, level list, user info, company type. */
    static StubServer login(String token) {
        StubServer s = TestEnv.loginAs(token);
        JSONObject u = s.find("users", "token", token);
        // LocalUser's name slot receives the user row's district field; a row without one stores
        // null.
        LocalUser.getInstance().setName(u.getString("district"));
        // The user row must carry a levelList array. It is stored as a set of strings, so
        // duplicate levels collapse.
        PreUtils.saveCollection(new HashSet<>(u.getJSONArray("levelList").toJavaList(String.class)), RuntimeEnvironment.getApplication(), "levelList");
        // Fields of the user row that match UserInfoBean are mapped into it. companyType is then
        // read back from the bean, not from the JSON.
        UserInfoBean info = u.toJavaObject(UserInfoBean.class);
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "userInfo", info);
        PreUtils.setParam(RuntimeEnvironment.getApplication(), "companyType", info.getCompanyType());
        return s;
    }

    // ---- pickup points: supervision, yellow and red slips ----

    @Test
    public void issuesAYellowSlipForAPointAndSeesItUnderTheYellowTabAndInTheStatistics() throws Exception {
        Activity stats = Robolectric.buildActivity(YrStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                YrStatisticsActivity.class).putExtra("type", "yellow")).setup().get();
        ListView rows = stats.findViewById(R.id.lv_statisics);
        // The statistics screen's loading dialog is awaited so the before count comes from loaded
        // rows. count gives 0 when the row is missing.
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        int before = count(rows, "阳光小区");
        Activity supervision = Robolectric.buildActivity(SupervisionActivity.class).setup().get();
        ListView points = supervision.findViewById(R.id.lv_supervision);
        // row waits until the point is listed, since the list loads asynchronously.
        View row = row(points, R.id.tv_inspection_name, "阳光小区东门收运点");
        // A point without a slip offers 开黄单.
        assertEquals("开黄单", text(row, R.id.tv_kaidan));
        row.findViewById(R.id.tv_kaidan).performClick();
        // start fails the test if the click opened any other screen.
        Activity form = start(shadowOf(supervision).getNextStartedActivity(), NotificationActivity.class);
        // The street appearing shows the point's data has arrived.
        TestEnv.waitFor(() -> "城西街道".equals(text(form, R.id.tv_street)));
        ((EditText) form.findViewById(R.id.et_encoding)).setText("HD2024");
        form.findViewById(R.id.cb_glj).performClick();
        form.findViewById(R.id.cb_slj).performClick();
        form.findViewById(R.id.tv_billing).performClick();

        Activity slip = start(shadowOf(form).getNextStartedActivity(), SubmitNotificationActivity.class);
        // The slip shows a 7天 limit and the sections of both ticked categories.
        assertEquals("7天", text(slip, R.id.tv_time_limit));
        assertEquals(View.VISIBLE, slip.findViewById(R.id.ll_dry_garbage).getVisibility());
        assertEquals(View.VISIBLE, slip.findViewById(R.id.ll_humid_garbage).getVisibility());
        slip.findViewById(R.id.tv_affirm).performClick();
        TestEnv.waitFor(slip::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = last(server.list("notificationPointInforms"));
        assertEquals("301", saved.getString("pickupPointId"));
        // The two ticked boxes are stored as comma-terminated codes, here "1,3,".
        assertEquals("1,3,", saved.getString("garbageArray"));

        // The point now sits under the yellow tab; its yellow slip opens with the code given.
        supervision.findViewById(R.id.rb_red_notify).performClick();
        // After the tab switch, row waits until the point's button reads 开红单.
        TestEnv.waitFor(() -> "开红单".equals(text(row(points, R.id.tv_inspection_name, "阳光小区东门收运点"), R.id.tv_kaidan)));
        row(points, R.id.tv_inspection_name, "阳光小区东门收运点").findViewById(R.id.ll_yellow_dan).performClick();
        Activity view = start(shadowOf(supervision).getNextStartedActivity(), SubmitNotificationActivity.class);
        TestEnv.waitFor(() -> "HD2024".equals(text(view, R.id.tv_encoding)));
        // Opened from the row, the slip is view-only, with its confirm button gone.
        assertEquals(View.GONE, view.findViewById(R.id.tv_affirm).getVisibility());

        // This month's yellow statistics count the point's slip on its community (阳光小区).
        stats.findViewById(R.id.tv_reset_filtrate).performClick();
        // Resetting the filter reloads the statistics, and 阳光小区's row must count one more slip.
        TestEnv.waitFor(() -> count(rows, "阳光小区") == before + 1);
    }

    @Test
    public void issuesARedSlipForAnOverduePointAndSeesItUnderTheRedTab() throws Exception {
        Activity supervision = Robolectric.buildActivity(SupervisionActivity.class).setup().get();
        ListView points = supervision.findViewById(R.id.lv_supervision);
        // The first load finishes before the red tab is chosen.
        TestEnv.waitFor(() -> points.getAdapter() != null);
        supervision.findViewById(R.id.rb_red_notify).performClick();
        View row = row(points, R.id.tv_inspection_name, "枫林苑南门收运点");
        assertEquals("开红单", text(row, R.id.tv_kaidan));
        row.findViewById(R.id.tv_kaidan).performClick();
        Activity form = start(shadowOf(supervision).getNextStartedActivity(), NotificationActivity.class);
        TestEnv.waitFor(() -> "枫林街道".equals(text(form, R.id.tv_street)));
        ((EditText) form.findViewById(R.id.et_encoding)).setText("RD2024");
        form.findViewById(R.id.cb_slj).performClick();
        form.findViewById(R.id.tv_billing).performClick();

        Activity slip = start(shadowOf(form).getNextStartedActivity(), SubmitRedNotificationActivity.class);
        // Only the humid category was ticked, and the red slip's text names it with a 3-day limit.
        assertTrue(text(slip, R.id.tv_content).contains("发现所交付的湿垃圾未达到分类标准，已告知在3天内予以改正"));
        slip.findViewById(R.id.tv_affirm).performClick();
        TestEnv.waitFor(slip::isFinishing);
        assertEquals("2", last(server.list("notificationPointInforms")).getString("informType"));
        // After the red slip, point 303's status is "4", which supervisedRow maps to the
        // to-restore tab.
        assertEquals("4", server.find("pickupPoints", "id", "303").getString("pointStatus"));

        supervision.findViewById(R.id.rb_to_restore).performClick();
        // On that tab the point's row shows its red-slip link.
        TestEnv.waitFor(() -> row(points, R.id.tv_inspection_name, "枫林苑南门收运点").findViewById(R.id.ll_red_dan).getVisibility() == View.VISIBLE);
        // tv_number shows how many rows the current tab lists.
        assertEquals(String.valueOf(points.getAdapter().getCount()), text(supervision, R.id.tv_number));
    }

    @Test
    public void aPointAppliesFromSupervisionTheAuditorSeesTheStreetPhotoRefusesThenAgreesToTheSecondApplication() throws Exception {
        // The point's company (driver01's, type 1, sees every point) applies with a street photo.
        login("tok-driver01");
        // fromSupervision opens the tab matching point 304's status, and the row's button must
        // read 申请恢复.
        Activity first = fromSupervision("304", "东方大厦收运点", "申请恢复", ApplyRecovery2Activity.class);
        assertEquals("东方大厦收运点", text(first, R.id.tv_sydw));
        first.findViewById(R.id.tv_submit).performClick();
        // Submitting without a street photo is refused with a toast.
        assertEquals("请上传街道照片", ShadowToast.getTextOfLatestToast());
        CollectionRegTest.choosePicture(first, R.id.iv_street_one);
        // streetIdOne, a private field read by reflection, becomes non-empty once the chosen photo
        // has an id.
        TestEnv.waitFor(() -> !field(first, "streetIdOne").isEmpty());
        // Pending main-looper tasks run so the submit button, clicked once already, accepts a
        // second click. aSlipNeedsItsCodeAndAGarbageCategory does the same.
        ShadowLooper.idleMainLooper();
        first.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(first::isFinishing);
        // Point 304's status goes "5" after applying, "6" after the refusal and "1" after the
        // agreement.
        assertEquals("5", server.find("pickupPoints", "id", "304").getString("pointStatus"));

        // point01 audits: the street photo shows, and it refuses.
        login("tok-point01");
        Activity check = fromSupervision("304", "东方大厦收运点", "待审核", ApplyRecovery3Activity.class);
        // The auditor's screen shows the agree and refuse buttons.
        assertEquals(View.VISIBLE, check.findViewById(R.id.ll_agree).getVisibility());
        AdapterView<?> photos = check.findViewById(R.id.gv_picture2);
        // The one photo in gv_picture2 is the street photo just uploaded.
        TestEnv.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1);
        check.findViewById(R.id.tv_disagree).performClick();
        TestEnv.waitFor(check::isFinishing);
        assertEquals("6", server.find("pickupPoints", "id", "304").getString("pointStatus"));

        // Applying again updates the same application with the new photo, which the auditor sees and agrees to.
        login("tok-driver01");
        Activity again = fromSupervision("304", "东方大厦收运点", "再次申请", ApplyRecovery2Activity.class);
        // recoveryId leaving "0" shows the earlier application has loaded, so this submit updates
        // it.
        TestEnv.waitFor(() -> !"0".equals(field(again, "recoveryId")));
        CollectionRegTest.choosePicture(again, R.id.iv_street_two);
        TestEnv.waitFor(() -> !field(again, "streetIdTwo").isEmpty());
        again.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(again::isFinishing);
        // A single recovery row in total proves the second application updated the first instead
        // of adding another.
        assertEquals(1, server.list("notificationPointRecoveries").size());
        JSONObject recovery = server.find("notificationPointRecoveries", "pickupPointId", "304");
        login("tok-point01");
        Activity agree = fromSupervision("304", "东方大厦收运点", "待审核", ApplyRecovery3Activity.class);
        AdapterView<?> shown = agree.findViewById(R.id.gv_picture2);
        TestEnv.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 1);
        // The auditor sees the second application's picture, the first entry of pictureURLs2.
        assertEquals(recovery.getJSONArray("pictureURLs2").get(0), shown.getAdapter().getItem(0));
        agree.findViewById(R.id.tv_agree).performClick();
        TestEnv.waitFor(agree::isFinishing);
        assertEquals("1", server.find("pickupPoints", "id", "304").getString("pointStatus"));
    }

    @Test
    public void aSupervisedPointsRowShowsItsCollectionHistory() throws Exception {
        Activity supervision = Robolectric.buildActivity(SupervisionActivity.class).setup().get();
        ListView points = supervision.findViewById(R.id.lv_supervision);
        // supervisedRow opens the tab point 301's status selects. click replays the item click
        // with the row's tagged index.
        click(points, supervisedRow(supervision, "301", "阳光小区东门收运点"));
        Activity history = start(shadowOf(supervision).getNextStartedActivity(), ClearHistoryActivity.class);
        assertEquals("阳光小区东门收运点", text(history, R.id.tv_clear_dianwei));
        ListView list = history.findViewById(R.id.lv_history);
        // Today's records are counted from the server by the ISO yyyy-MM-dd prefix of their time.
        int today = 0;
        for (Object o : server.list("jobInformations"))
            if ("301".equals(((JSONObject) o).getString("pointId")) && String.valueOf(((JSONObject) o).get("time")).startsWith(LocalDate.now().toString())) today++;
        // At least two records are required, so the name check below covers several rows.
        assertTrue(today >= 2);
        // A final copy is made because the lambda can only capture an effectively final variable,
        // and today changes in the loop.
        int expected = today;
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        for (int i = 0; i < expected; i++)
            assertEquals("阳光小区东门收运点", ((ClearHistoryBean.DataBean.JobInformationListBean) list.getAdapter().getItem(i)).getPickupPointName());
    }

    @Test
    public void aSlipNeedsItsCodeAndAGarbageCategory() throws Exception {
        // The form gets its inputs as extras: type 1, company type 6, point 302.
        Intent intent = new Intent().putExtra("type", 1).putExtra("companyType", 6).putExtra("pickupPointId", 302);
        Activity form = start(intent.setClass(RuntimeEnvironment.getApplication(), NotificationActivity.class), NotificationActivity.class);
        TestEnv.waitFor(() -> "城西街道".equals(text(form, R.id.tv_street)));
        form.findViewById(R.id.tv_billing).performClick();
        // An empty code is refused first; once a code is entered, the missing category is refused
        // next.
        assertEquals("告知单编码不能为空", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through
        ((EditText) form.findViewById(R.id.et_encoding)).setText("HD9");
        form.findViewById(R.id.tv_billing).performClick();
        assertEquals("请选择垃圾分类", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts the submit screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void checksTheRedSlipOfAPoint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckRedOrderActivity.class).putExtra("pickupPointId", 304);
        Activity check = start(intent, CheckRedOrderActivity.class);
        // The wait on the content shows the red slip has loaded; it opens with its confirm button
        // hidden.
        TestEnv.waitFor(() -> text(check, R.id.tv_content).contains("可回收物未达到分类标准，已告知在7天内予以改正"));
        assertEquals("虹口收运点", text(check, R.id.tv_company_name));
        assertEquals("城东区绿化市容管理部门监督电话:021-65007777", text(check, R.id.tv_district_phone));
        assertEquals(View.GONE, check.findViewById(R.id.tv_affirm).getVisibility());
    }

    // ---- communities: the slip lists ----

    @Test
    public void opensAYellowSlipForACommunityFromTheSlipList() throws Exception {
        Activity open = Robolectric.buildActivity(OpenNotificationActivity.class).setup().get();
        ListView yellow = open.findViewById(R.id.lv_yellow_dan);
        // Rows show the community code in brackets, so the match is on "[XQ401]".
        click(yellow, row(yellow, R.id.tv_encoding, "[XQ401]"));
        Activity jobs = start(shadowOf(open).getNextStartedActivity(), NotificationListActivity.class);
        ListView list = jobs.findViewById(R.id.lv_history);
        // Today's unqualified collections of the row's kind at 阳光小区's points: the seed's two and any stored since.
        int today = 0;
        for (Object o : server.list("jobInformations")) {
            JSONObject j = (JSONObject) o, pt = server.find("pickupPoints", "id", j.getString("pointId"));
            // A job counts when its point, looked up by pointId, belongs to community 401 and its
            // garbageType equals the extra the list screen received. Jobs whose point is not found
            // are skipped.
            if (pt != null && "401".equals(pt.getString("communityId")) && j.getString("garbageType").equals(jobs.getIntent().getStringExtra("garbageType"))
                    && j.getIntValue("isQualified") == 0 && String.valueOf(j.get("time")).startsWith(LocalDate.now().toString())) today++;
        }
        assertTrue(today >= 2);
        // Copied into a final variable for the lambda.
        int expected = today;
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        jobs.findViewById(R.id.tv_open_order).performClick();

        Activity form = start(shadowOf(jobs).getNextStartedActivity(), Notification2Activity.class);
        TestEnv.waitFor(() -> "城西保洁公司".equals(text(form, R.id.tv_enterprise)));
        // The form shows the code without brackets and the correction time 七天.
        assertEquals("XQ401", text(form, R.id.tv_encoding));
        assertEquals("七天", text(form, R.id.tv_correct_time));
        form.findViewById(R.id.tv_billing).performClick();
        Activity slip = start(shadowOf(form).getNextStartedActivity(), SubmitNotification2Activity.class);
        assertEquals(View.VISIBLE, slip.findViewById(R.id.ll_dry_garbage).getVisibility());
        slip.findViewById(R.id.tv_affirm).performClick();
        TestEnv.waitFor(slip::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = last(server.list("notificationYellowInforms"));
        assertEquals("401", saved.getString("communityId"));
        // Every listed collection is attached to the saved slip.
        assertEquals(expected, saved.getJSONArray("jobIds").size());

        // Ticketed, the community leaves the yellow list and waits on the red one.
        open.findViewById(R.id.rb_red_notify).performClick();
        // The community has moved to the red list, where row waits for it.
        row(open.findViewById(R.id.lv_red_dan), R.id.tv_encoding, "[XQ401]");
        open.findViewById(R.id.rb_qualified).performClick();
        // Requiring 枫林苑 to be present ensures the absence of XQ401 is read from loaded rows, not
        // from an empty list.
        TestEnv.waitFor(() -> yellow.getAdapter() != null && find(yellow, R.id.tv_encoding, "[XQ401]") == null
                && find(yellow, R.id.tv_inspection_name, "枫林苑") != null);
    }

    @Test
    public void looksAtAYellowSlipAndOpensTheRedSlipOfAnOverdueCommunity() throws Exception {
        Activity open = Robolectric.buildActivity(OpenNotificationActivity.class).setup().get();
        open.findViewById(R.id.rb_red_notify).performClick();
        ListView red = open.findViewById(R.id.lv_red_dan);
        View row = row(red, R.id.tv_inspection_name, "枫林苑");
        // The overdue community's red row shows a 3天 limit.
        assertEquals("3天", text(row, R.id.tv_time_limit));
        // ll_yellow_dan opens the yellow slip already issued, whose content starts with its
        // number.
        row.findViewById(R.id.ll_yellow_dan).performClick();
        Activity view = start(shadowOf(open).getNextStartedActivity(), SubmitNotification2Activity.class);
        TestEnv.waitFor(() -> text(view, R.id.tv_content).startsWith("[编号:YT0501]"));
        assertEquals("XQ402", text(view, R.id.tv_encoding));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_humid_garbage).getVisibility());

        // Clicking the row itself opens the community's collections, which now offer 开红单.
        click(red, row(red, R.id.tv_inspection_name, "枫林苑"));
        Activity jobs = start(shadowOf(open).getNextStartedActivity(), NotificationListActivity.class);
        TestEnv.waitFor(() -> ((ListView) jobs.findViewById(R.id.lv_history)).getAdapter() != null);
        assertEquals("开红单", text(jobs, R.id.tv_open_order));
        jobs.findViewById(R.id.tv_open_order).performClick();
        Activity form = start(shadowOf(jobs).getNextStartedActivity(), Notification2Activity.class);
        TestEnv.waitFor(() -> "枫林物业".equals(text(form, R.id.tv_enterprise)));
        form.findViewById(R.id.tv_billing).performClick();
        Activity slip = start(shadowOf(form).getNextStartedActivity(), SubmitRedNotification2Activity.class);
        TestEnv.waitFor(() -> text(slip, R.id.tv_content).contains("发现所交付的湿垃圾未达到分类标准，已告知在3天内予以改正"));
        slip.findViewById(R.id.tv_affirm).performClick();
        TestEnv.waitFor(slip::isFinishing);
        JSONObject saved = last(server.list("notificationRedInforms"));
        // The red slip records yellow slip 501, and slip 501 receives the red slip's id in return.
        assertEquals("501", saved.getString("yellowInformId"));
        assertEquals(saved.getString("redInformId"), server.find("notificationYellowInforms", "informId", "501").getString("redInformId"));
    }

    @Test
    public void aCommunityWithoutUnqualifiedCollectionsHasNothingToTicket() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationListActivity.class).putExtra("informType", 1)
                .putExtra("communityId", "403").putExtra("garbageType", "1").putExtra("date", com.brireria.utils.TimeDateUtils.getDate());
        Activity jobs = start(intent, NotificationListActivity.class);
        TestEnv.waitFor(() -> jobs.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        // With an empty list, the open button only shows a toast.
        jobs.findViewById(R.id.tv_open_order).performClick();
        assertEquals("没有开单对象哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(jobs).getNextStartedActivity());
    }

    @Test
    public void theStandInRefusesASecondYellowSlipForTheSameCollections() throws Exception {
        // The slip screen is fed a prepared bean and one job, 9304, without going through the
        // lists.
        Notification2Bean bean = new Notification2Bean();
        bean.setCommunityId("402");
        bean.setCommunityNo("XQ402");
        bean.setGarbageType("3");
        bean.setCorrectionTime("3");
        CommunityJobsBean.ListBean job = new CommunityJobsBean.ListBean();
        job.setId(9304);
        List<CommunityJobsBean.ListBean> jobList = new ArrayList<>();
        jobList.add(job);
        // jobList is cast to Serializable so the Serializable overload of putExtra is chosen; a
        // List matches none of the overloads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitNotification2Activity.class)
                .putExtra("nftBean", bean).putExtra("jobList", (Serializable) jobList);
        Activity slip = start(intent, SubmitNotification2Activity.class);
        int before = server.list("notificationYellowInforms").size();
        slip.findViewById(R.id.tv_affirm).performClick();
        // The refusal arrives after the click, so the toast is awaited.
        TestEnv.waitFor(() -> "该收运记录已开过黄单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(slip.isFinishing());
        // No yellow slip was added and the screen stays open.
        assertEquals(before, server.list("notificationYellowInforms").size());
    }

    // ---- recovery after a red slip ----

    @Test
    public void approvesAPendingRecovery() throws Exception {
        Activity open = Robolectric.buildActivity(OpenNotificationActivity.class).setup().get();
        open.findViewById(R.id.rb_to_restore).performClick();
        ListView recoveries = open.findViewById(R.id.lv_recovery_dan);
        // Rows on the to-restore tab are matched by apply date, so recovery 701's date is read
        // from the server.
        String applied = server.find("notificationRecoveries", "recoveryId", "701").getString("applyDateTime");
        row(recoveries, R.id.tv_apply_date, applied).findViewById(R.id.tv_kaidan).performClick();
        Activity approve = start(shadowOf(open).getNextStartedActivity(), DaiApproveActivity.class);
        TestEnv.waitFor(() -> ((ListView) approve.findViewById(R.id.lv_histories)).getAdapter() != null);
        assertEquals("东方大厦", text(approve, R.id.tv_address));
        assertEquals(applied, text(approve, R.id.tv_apply_date));
        approve.findViewById(R.id.tv_restore_collector).performClick();
        TestEnv.waitFor(approve::isFinishing);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        JSONObject r = server.find("notificationRecoveries", "recoveryId", "701");
        // Approval sets status "2" and appends a 恢复收集 entry to the histories.
        assertEquals("2", r.getString("status"));
        assertEquals("恢复收集", last(r.getJSONArray("histories")).getString("operationTypeName"));
    }

    @Test
    public void appliesForRecoveryWithAPhotoAndSeesItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrApplyRecoveryActivity.class).putExtra("communityName", "东方大厦")
                .putExtra("communityId", "403").putExtra("redInformId", "601").putExtra("garbageType", "2");
        Activity apply = start(intent, QrApplyRecoveryActivity.class);
        String redDate = server.find("notificationRedInforms", "redInformId", "601").getString("dateTime");
        // The red slip's date showing means the screen has loaded. The same date must reappear on
        // the detail screen.
        TestEnv.waitFor(() -> redDate.equals(text(apply, R.id.tv_red_date)));
        CollectionRegTest.choosePicture(apply, R.id.iv_alter_one);
        // alterIdOne, read by reflection, is set once the photo has an id, and the preview
        // iv_alter_one1 then shows.
        TestEnv.waitFor(() -> !field(apply, "alterIdOne").isEmpty());
        assertEquals(View.VISIBLE, apply.findViewById(R.id.iv_alter_one1).getVisibility());
        apply.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject r = last(server.list("notificationRecoveries"));
        // A new recovery starts at status "1" with its one picture.
        assertEquals("1", r.getString("status"));
        assertEquals(1, r.getJSONArray("pictures").size());

        // The detail screen is opened directly with the new recovery's id.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), RecoverDetailsActivity.class)
                .putExtra("recoveryId", r.getString("recoveryId")).putExtra("communityName", "东方大厦");
        Activity details = start(detail, RecoverDetailsActivity.class);
        AdapterView<?> grid = details.findViewById(R.id.gv_picture);
        TestEnv.waitFor(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(1, ((ListView) details.findViewById(R.id.lv_histories)).getAdapter().getCount());
        assertEquals(redDate, text(details, R.id.tv_red_date));
    }

    @Test
    public void aRecoveryNeedsAPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrApplyRecoveryActivity.class).putExtra("communityName", "东方大厦")
                .putExtra("communityId", "403").putExtra("redInformId", "601").putExtra("garbageType", "2");
        Activity apply = start(intent, QrApplyRecoveryActivity.class);
        // The count taken before submitting shows afterwards that nothing was stored.
        int before = server.list("notificationRecoveries").size();
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传整改后的照片", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertEquals(before, server.list("notificationRecoveries").size());
    }

    @Test
    public void reappliesAfterARefusal() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrReapplyActivity.class)
                .putExtra("communityName", "东方大厦").putExtra("recoveryId", "702");
        Activity reapply = start(intent, QrReapplyActivity.class);
        String applied = server.find("notificationRecoveries", "recoveryId", "702").getString("applyDateTime");
        // The apply date showing means recovery 702 has loaded.
        TestEnv.waitFor(() -> applied.equals(text(reapply, R.id.tv_apply_date)));
        CollectionRegTest.choosePicture(reapply, R.id.iv_alter_two);
        TestEnv.waitFor(() -> !field(reapply, "alterIdTwo").isEmpty());
        reapply.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(reapply::isFinishing);
        JSONObject r = server.find("notificationRecoveries", "recoveryId", "702");
        assertEquals("1", r.getString("status"));
        // Resubmission returns 702 to status "1" and appends 重新申请 to its histories.
        assertEquals("重新申请", last(r.getJSONArray("histories")).getString("operationTypeName"));

        // Waiting for audit again, it cannot be resubmitted.
        Activity again = start(new Intent(intent), QrReapplyActivity.class);
        // A copy of the first intent reopens recovery 702, which is now waiting for audit. The red
        // date showing means its data has loaded.
        TestEnv.waitFor(() -> text(again, R.id.tv_red_date).length() > 0);
        CollectionRegTest.choosePicture(again, R.id.iv_alter_one);
        TestEnv.waitFor(() -> !field(again, "alterIdOne").isEmpty());
        again.findViewById(R.id.tv_submit).performClick();
        // This time the refusal arrives as a toast and the screen stays open.
        TestEnv.waitFor(() -> "只有未通过的申请可以重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    // ---- quality of the collections ----

    @Test
    public void qualityListsAPickedPointsCollectionsAndOpensAYellowSlipForThatPoint() throws Exception {
        Activity quality = Robolectric.buildActivity(QualityInspectionActivity.class).setup().get();
        ListView list = quality.findViewById(R.id.lv_examine);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        // Before any point is picked, the header reads 收运点位.
        assertEquals("收运点位", text(quality, R.id.tv_street));

        // The point picker lists the supervision screens' points.
        quality.findViewById(R.id.ll_street).performClick();
        // The picker is started for a result, so its request intent is taken from the for-result
        // queue.
        Intent request = shadowOf(quality).getNextStartedActivityForResult().intent;
        Activity picker = start(request, PointLocationSearchActivity.class);
        ((EditText) picker.findViewById(R.id.et_keyword)).setText("和平商厦");
        picker.findViewById(R.id.ll_search).performClick();
        ListView found = picker.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        // Picker rows show the point id, a space and the point name.
        assertEquals("302 和平商厦后门收运点", text(found.getAdapter().getView(0, null, found), R.id.tv_name));
        // Clicking the row sets the picker's result.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        // Robolectric passes no result between separately built activities, so the picker's code
        // and intent are handed back to quality by hand.
        shadowOf(quality).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The list then holds only point 302's one collection, which is unqualified.
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("和平商厦后门收运点", text(list.getAdapter().getView(0, null, list), R.id.tv_inspection_name));
        assertEquals("不合格", text(list.getAdapter().getView(0, null, list), R.id.tv_pic_status));

        // 开告知单 on the record opens the yellow slip form for that point.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_gaozhishu).performClick();
        // The record's ll_gaozhishu opens the yellow slip form for its point.
        Activity form = start(shadowOf(quality).getNextStartedActivity(), NotificationActivity.class);
        assertEquals("黄单填写页", text(form, R.id.tv_title));
        TestEnv.waitFor(() -> "城西街道".equals(text(form, R.id.tv_street)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rbt_three).getVisibility());
        ((EditText) form.findViewById(R.id.et_encoding)).setText("HD302");
        form.findViewById(R.id.cb_glj).performClick();
        form.findViewById(R.id.tv_billing).performClick();
        Activity slip = start(shadowOf(form).getNextStartedActivity(), SubmitNotificationActivity.class);
        slip.findViewById(R.id.tv_affirm).performClick();
        TestEnv.waitFor(slip::isFinishing);
        JSONObject saved = last(server.list("notificationPointInforms"));
        assertEquals("302", saved.getString("pickupPointId"));
        assertEquals("HD302", saved.getString("code"));
        // correctionTime "3" is stored although no time option was clicked in this test.
        assertEquals("3", saved.getString("correctionTime"));
    }

    @Test
    public void qualityFiltersTheDaysUnqualifiedCollections() throws Exception {
        Activity quality = Robolectric.buildActivity(QualityInspectionActivity.class).setup().get();
        ListView list = quality.findViewById(R.id.lv_examine);
        // The wait needs a row reading exactly 合格, so the filter can be seen removing it.
        TestEnv.waitFor(() -> list.getAdapter() != null && find(list, R.id.tv_pic_status, "合格") != null);
        int all = list.getAdapter().getCount();
        quality.findViewById(R.id.ll_all).performClick();
        // The filter choices sit in the latest popup window; tv_buhege leaves only unqualified
        // rows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_buhege).performClick();
        TestEnv.waitFor(() -> list.getAdapter().getCount() < all);
        // find compares whole texts, so 不合格 rows do not match 合格.
        assertNull(find(list, R.id.tv_pic_status, "合格"));
        assertEquals("不合格", text(list.getAdapter().getView(0, null, list), R.id.tv_pic_status));
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails the test when the click opened another screen. A null intent, from a click that
        // opened nothing, throws before the assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the list row whose view {@code id} shows {@code text}; returns that row. */
    private static View row(ListView list, int id, String text) throws Exception {
        // find runs again after the wait and builds the row anew.
        TestEnv.waitFor(() -> list.getAdapter() != null && find(list, id, text) != null);
        return find(list, id, text);
    }

    private static View find(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With a null convertView, the adapter builds the row view itself.
            View v = list.getAdapter().getView(i, null, list);
            // The position is stored under the R.id.tv_title tag key for click to read back.
            v.setTag(R.id.tv_title, i);
            if (text.equals(text(v, id))) return v;
        }
        return null;
    }

    private static void click(ListView list, View row) {
        // The row must come from find; a view without that tag fails here.
        int i = (Integer) row.getTag(R.id.tv_title);
        list.performItemClick(row, i, i);
    }

    /** Opens the supervision tab the point is under and waits for its row. */
    private View supervisedRow(Activity supervision, String pointId, String name) throws Exception {
        // Status "1" stays on the first tab, "2" selects the red-slip tab, and any other value,
        // such as "4" after a red slip, selects the to-restore tab.
        String st = server.find("pickupPoints", "id", pointId).getString("pointStatus");
        if (!"1".equals(st)) supervision.findViewById("2".equals(st) ? R.id.rb_red_notify : R.id.rb_to_restore).performClick();
        return row(supervision.findViewById(R.id.lv_supervision), R.id.tv_inspection_name, name);
    }

    /** Starts the supervision screen, taps the point row's button (which must read {@code label}) and starts the screen it opens. */
    private <T extends Activity> T fromSupervision(String pointId, String name, String label, Class<T> screen) throws Exception {
        Activity supervision = Robolectric.buildActivity(SupervisionActivity.class).setup().get();
        ListView points = supervision.findViewById(R.id.lv_supervision);
        supervisedRow(supervision, pointId, name);
        // The label is awaited before the click, and the row is built afresh to be clicked.
        TestEnv.waitFor(() -> label.equals(text(find(points, R.id.tv_inspection_name, name), R.id.tv_kaidan)));
        find(points, R.id.tv_inspection_name, name).findViewById(R.id.tv_kaidan).performClick();
        return start(shadowOf(supervision).getNextStartedActivity(), screen);
    }

    /** The count on a statistics row, 0 without the row. */
    private static int count(ListView list, String name) {
        View row = list.getAdapter() == null ? null : find(list, R.id.tv_name, name);
        // A count such as "5张黄单" loses its 张.单 suffix and parses to 5; any other text throws
        // NumberFormatException.
        return row == null ? 0 : Integer.parseInt(text(row, R.id.tv_count).replaceAll("张.单", ""));
    }

    private static JSONObject last(JSONArray a) {
        // An empty array throws here.
        return a.getJSONObject(a.size() - 1);
    }

    private static String field(Activity a, String name) throws Exception {
        // getDeclaredField searches only the activity's own class, and the field must hold a
        // String.
        Field f = a.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(a);
    }
}
