/*
 * Drives the scan-collection notice, quality regulation and corrective feedback screens under
 * Robolectric. Each test opens a screen, clicks through it and then reads the StubServer's lists
 * (tmTickets, jobInformations) to check what the screens submitted. login() runs before every
 * test, so each test starts with that session and a saved user info whose userId is 101. A screen
 * is reached in one of three ways: from the intent the previous screen started (next), from a row
 * click's intent (clickRow), or directly with an item built from the server's data through open().
 * waitFor polls until a view state, a toast or finishing holds before the test reads or clicks
 * further.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.clickTile;
import static com.brireria.CollectionRegTest.comeBack;
import static com.brireria.CollectionRegTest.goOut;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.start;
import static com.brireria.NoticeOrderTest.clickRow;
import static com.brireria.NoticeOrderTest.position;
import static com.brireria.NoticeOrderTest.row;
import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.BoxRoom.TmApplyRecoveryActivity;
import com.brireria.activity.BoxRoom.TmCheckPendingActivity;
import com.brireria.activity.BoxRoom.TmCollectorRecordsListActivity;
import com.brireria.activity.BoxRoom.TmCorrectiveFeedbackActivity;
import com.brireria.activity.BoxRoom.TmCorrectiveFeedbackDetailActivity;
import com.brireria.activity.BoxRoom.TmCorrectiveFeedbackListActivity;
import com.brireria.activity.BoxRoom.TmOpenNoticeOrderActivity;
import com.brireria.activity.BoxRoom.TmOpenOrderActivity;
import com.brireria.activity.BoxRoom.TmQualityRegulationActivity;
import com.brireria.activity.BoxRoom.TmRegulationOrderActivity;
import com.brireria.activity.RedYellowOrderDetailActivity;
import com.brireria.bean.OpenNoticeOrderBean;
import com.brireria.bean.UserInfoBean;
import com.brireria.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The scan-collection (garbage room) notice orders, quality regulation and corrective feedback screens. */
@RunWith(RobolectricTestRunner.class)
public class TmNoticeOrderTest {
    /**
     * Set in login() before every test; assertions look records up in its lists after the screens
     * have submitted.
     */
    private StubServer server;

    /**
     * Runs before each test; the saved userId 101 is the id the regulation-order test later
     * expects in a ticket's userIds.
     */
    @Before
    public void login() throws Exception {
        server = TestEnv.loginAs("tok-driver01");
        // The home screen keeps the user's info after login; the quality screen reads it.
        UserInfoBean info = new UserInfoBean();
        info.setUserId(101);
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "userInfo", info);
    }

    @Test
    public void anUnqualifiedScanCollectionReachesItsCommunitysNoticeListAndBecomesAYellowOrder() throws Exception {
        HomeActivity home = home("driver02", "246810");
        // A full round is worked through first: the two HistoryTest.submit calls record a
        // collection at each of the first two points, and comeBack returns to home, so the notice
        // list has these records to show.
        Activity rooms = goOut(home, true, 2, 1);
        HistoryTest.submit(rooms, HistoryTest.point(rooms, 0), "1", false);
        HistoryTest.submit(rooms, HistoryTest.point(rooms, 1), "2", true);
        comeBack(rooms);

        // 定西路55弄箱房 is a room of 定西小区: the community is listed, its latest record is the unqualified one with its photo.
        clickTile(home, R.id.gv_quality, "开告知单\n(扫码收运)");
        // The tile click starts the notice screen and next(home) takes that intent; the community
        // row's intent then opens its records list.
        TmOpenNoticeOrderActivity notice = start(TmOpenNoticeOrderActivity.class, next(home));
        Activity records = start(TmCollectorRecordsListActivity.class, clickRow(notice, R.id.rv_notice_order, "定西小区"));
        ListView list = records.findViewById(R.id.lv_list);
        // Until the adapter is set there is no row to read or click.
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("开黄单", text(records, R.id.tv_open_order));
        // Row 0's ll_records holds one TextView per collection job; its first child must be the
        // unqualified one, and clicking it opens the order detail with that job's plate and its
        // one photo.
        LinearLayout jobs = list.getAdapter().getView(0, null, list).findViewById(R.id.ll_records);
        assertTrue(((TextView) jobs.getChildAt(0)).getText().toString().endsWith("不合格"));
        jobs.getChildAt(0).performClick();
        Activity detail = start(RedYellowOrderDetailActivity.class, next(records));
        assertEquals("沪B24680", text(detail, R.id.tv_license_plate_number));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_image2)).getAdapter().getItemCount());

        // The open-order button leads to the order screen, whose content must name both the
        // community and 黄色告知单 before confirm is pressed.
        records.findViewById(R.id.tv_open_order).performClick();
        Activity order = start(TmOpenOrderActivity.class, next(records));
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("定西小区") && text(order, R.id.tv_content).contains("黄色告知单"));
        order.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The ticket the confirm created is read as the last entry of tmTickets, which assumes new
        // tickets are appended at the end.
        JSONArray tickets = server.list("tmTickets");
        JSONObject ticket = tickets.getJSONObject(tickets.size() - 1);
        assertEquals("定西小区", ticket.getString("communityName"));
        assertEquals(10, ticket.getIntValue("state"));
        assertEquals(104, ticket.getIntValue("userId"));
        assertEquals("城西环卫公司", ticket.getString("companyName"));
    }

    @Test
    public void openingAnOrderWithoutAnUnqualifiedCollectionIsRefused() throws Exception {
        // Built bare with setup() and no intent extras, rather than reached from home as in the
        // first test.
        TmOpenNoticeOrderActivity notice = Robolectric.buildActivity(TmOpenNoticeOrderActivity.class).setup().get();
        Activity records = start(TmCollectorRecordsListActivity.class, clickRow(notice, R.id.rv_notice_order, "和平新村"));
        ListView list = records.findViewById(R.id.lv_list);
        // The click waits for the loaded list, so the refusal is judged against the community's
        // records rather than against a list not yet filled.
        TestEnv.waitFor(() -> list.getAdapter() != null);
        records.findViewById(R.id.tv_open_order).performClick();
        assertEquals("没有不合格的清运记录无法开单", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal stops before the order screen.
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void aRedOrderStartsACorrection() throws Exception {
        TmOpenNoticeOrderActivity notice = Robolectric.buildActivity(TmOpenNoticeOrderActivity.class).setup().get();
        notice.findViewById(R.id.rb_red_sheet).performClick();
        RecyclerView rv = notice.findViewById(R.id.rv_notice_order);
        // The red list comes once the stand-in confirms a yellow order exists; it leaves yellow ones out.
        TestEnv.waitFor(() -> rv.getAdapter() != null && position(rv, "绿洲家园") < 0);
        // On the red tab, 明珠花园's records offer the red order instead of the yellow one.
        Activity records = start(TmCollectorRecordsListActivity.class, clickRow(notice, R.id.rv_notice_order, "明珠花园"));
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("开红单", text(records, R.id.tv_open_order));
        records.findViewById(R.id.tv_open_order).performClick();
        Activity order = start(TmOpenOrderActivity.class, next(records));
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("红色告知单"));
        order.findViewById(R.id.tv_confirm).performClick();
        // Finishing is the signal of success here, not a toast.
        TestEnv.waitFor(order::isFinishing);
        // The ticket is found in two steps: jobInformations record 8104 gives the jobLogId, and
        // that jobLogId picks the ticket in tmTickets.
        JSONObject ticket = server.find("tmTickets", "jobLogId", server.find("jobInformations", "id", "8104").getString("jobLogId"));
        assertEquals(30, ticket.getIntValue("state"));
        assertEquals(1, ticket.getIntValue("rectifyState"));
    }

    @Test
    public void appliesForTheRecoveryOfACorrectedOrder() throws Exception {
        TmOpenNoticeOrderActivity notice = Robolectric.buildActivity(TmOpenNoticeOrderActivity.class).setup().get();
        // On the restore tab a row opens the recovery application screen directly, not a records
        // list.
        notice.findViewById(R.id.rb_restore_sheet).performClick();
        Activity apply = start(TmApplyRecoveryActivity.class, clickRow(notice, R.id.rv_notice_order, "向阳小区"));
        // ll_audit_logging turning visible marks the ticket's details as shown, so the photo count
        // after it is read on loaded data.
        TestEnv.waitFor(() -> apply.findViewById(R.id.ll_audit_logging).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) apply.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        apply.findViewById(R.id.tv_recovery).performClick();
        TestEnv.waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Both sides of the submit are checked: ticket TJ0003's state becomes 80, and record
        // 8109's approval log gains a last entry named 申请恢复.
        assertEquals(80, server.find("tmTickets", "jobLogId", "TJ0003").getIntValue("state"));
        JSONArray log = server.find("jobInformations", "id", "8109").getJSONArray("approveDetailList");
        assertEquals("申请恢复", log.getJSONObject(log.size() - 1).getString("operationTypeName"));
    }

    @Test
    public void passesAPendingCorrectionAndItLeavesThePendingList() throws Exception {
        TmQualityRegulationActivity quality = Robolectric.buildActivity(TmQualityRegulationActivity.class).setup().get();
        // rb_to_audit switches to the pending tab, where 金桥公寓 opens the check screen.
        quality.findViewById(R.id.rb_to_audit).performClick();
        Activity check = start(TmCheckPendingActivity.class, clickRow(quality, R.id.rv_quality, "金桥公寓"));
        TestEnv.waitFor(() -> check.findViewById(R.id.ll_img2).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) check.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        // One photo and one audit log entry are shown before the decision is made.
        assertEquals(1, ((ListView) check.findViewById(R.id.lv_audit_logging)).getAdapter().getCount());
        check.findViewById(R.id.tv_pass).performClick();
        TestEnv.waitFor(check::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        // The pass shows on the ticket with rectifyId RF0004, whose rectifyState becomes 3.
        assertEquals(3, server.find("tmTickets", "rectifyId", "RF0004").getIntValue("rectifyState"));

        RecyclerView rv = quality.findViewById(R.id.rv_quality);
        // The quality screen is still alive under the check screen, so its search reloads the same
        // tab. Requiring 向阳小区 to be present as well keeps an empty or not-yet-loaded list from
        // passing for 金桥公寓 having left.
        quality.findViewById(R.id.ll_search).performClick();
        TestEnv.waitFor(() -> position(rv, "金桥公寓") < 0 && position(rv, "向阳小区") >= 0);
    }

    @Test
    public void aSearchKeepsTheTabsOrders() throws Exception {
        TmQualityRegulationActivity quality = Robolectric.buildActivity(TmQualityRegulationActivity.class).setup().get();
        RecyclerView rv = quality.findViewById(R.id.rv_quality);
        // The default tab's row count is taken once 绿洲家园 has loaded, as the baseline the search
        // must keep.
        TestEnv.waitFor(() -> position(rv, "绿洲家园") >= 0);
        int yellow = rv.getAdapter().getItemCount();
        quality.findViewById(R.id.ll_search).performClick();
        // The dialog is taken right after the click and waited on until it closes, which marks the
        // reload as done even when the row count does not change.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !loading.isShowing());
        // The yellow tab still lists its yellow orders only, not the red 滨江苑.
        assertEquals(-1, position(rv, "滨江苑"));
        assertEquals(yellow, rv.getAdapter().getItemCount());
    }

    @Test
    public void refusingAPendingCorrectionSendsItBackWithoutPraise() throws Exception {
        // Ticket 208 is handed in under noticeOrderBean, so the check screen opens without going
        // through the pending list.
        Activity check = open(TmCheckPendingActivity.class, new Intent(), "noticeOrderBean", "tmTickets", "208");
        TestEnv.waitFor(() -> check.findViewById(R.id.ll_audit_logging).getVisibility() == View.VISIBLE);
        check.findViewById(R.id.tv_no_pass).performClick();
        TestEnv.waitFor(check::isFinishing);
        // The refusal finishes the screen without showing any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Refusing sets RF0005's rectifyState back to 1, the same value a red order starts its
        // correction with, and appends 审核不通过 to record 8111's approval log.
        assertEquals(1, server.find("tmTickets", "rectifyId", "RF0005").getIntValue("rectifyState"));
        JSONArray log = server.find("jobInformations", "id", "8111").getJSONArray("approveDetailList");
        assertEquals("审核不通过", log.getJSONObject(log.size() - 1).getString("operationTypeName"));

        // Fed back a second time, the feedback screen shows the unqualified photo and the audit log so far.
        TmCorrectiveFeedbackListActivity feedbacks = Robolectric.buildActivity(TmCorrectiveFeedbackListActivity.class).setup().get();
        ListView list = feedbacks.findViewById(R.id.lv_feedback);
        // Both conditions are needed: the row is clicked only once the list exists and shows 月湖苑
        // back as 待整改.
        TestEnv.waitFor(() -> list.getAdapter() != null && "待整改".equals(status(list, "月湖苑")));
        // The click passes the row index found by community name and no view, so it relies on the
        // position alone.
        list.performItemClick(null, row(list, "月湖苑"), 0);
        Activity feedback = start(TmCorrectiveFeedbackActivity.class, next(feedbacks));
        TestEnv.waitFor(() -> feedback.findViewById(R.id.ll_audit_logging).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) feedback.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        // Two audit entries are listed here, against the single entry the check screen showed
        // before a decision in the pass test.
        assertEquals(2, ((ListView) feedback.findViewById(R.id.lv_audit_logging)).getAdapter().getCount());
    }

    @Test
    public void readsARegulationOrderThenGoesStraightToItsRecords() throws Exception {
        TmQualityRegulationActivity quality = Robolectric.buildActivity(TmQualityRegulationActivity.class).setup().get();
        Activity order = start(TmRegulationOrderActivity.class, clickRow(quality, R.id.rv_quality, "绿洲家园"));
        // The default tab's 绿洲家园 row opens the regulation order; its confirm button reads 已阅, and
        // confirming finishes the screen.
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("1次分类不合格"));
        assertEquals("已阅", text(order, R.id.tv_confirm));
        order.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(order::isFinishing);
        // Confirming adds 101, the userId saved in login(), to ticket TJ0001's userIds.
        assertTrue(server.find("tmTickets", "jobLogId", "TJ0001").getJSONArray("userIds").contains(101));

        // After confirming, the order screen starts the records list itself, and next(order) picks
        // that intent up.
        Activity records = start(TmCollectorRecordsListActivity.class, next(order));
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null && text(records, R.id.tv_content).contains("绿洲家园"));
        assertEquals(1, list.getAdapter().getCount());
        // This records list shows the one record and hides ll_open_order, so no order can be
        // opened from it.
        assertEquals(View.GONE, records.findViewById(R.id.ll_open_order).getVisibility());

        // Once read, the order opens its records directly.
        TmQualityRegulationActivity again = Robolectric.buildActivity(TmQualityRegulationActivity.class).setup().get();
        // Only the target of the row's intent is compared; the activity itself is not started.
        assertEquals(TmCollectorRecordsListActivity.class.getName(),
                clickRow(again, R.id.rv_quality, "绿洲家园").getComponent().getClassName());
    }

    @Test
    public void submitsACorrectiveFeedbackWithAPhotoAndOpensItsDetail() throws Exception {
        TmCorrectiveFeedbackListActivity feedbacks = Robolectric.buildActivity(TmCorrectiveFeedbackListActivity.class).setup().get();
        ListView list = feedbacks.findViewById(R.id.lv_feedback);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        // 滨江苑 starts out as 待整改, so its row opens the feedback screen rather than the detail.
        assertEquals("待整改", status(list, "滨江苑"));
        list.performItemClick(null, row(list, "滨江苑"), 0);
        Activity feedback = start(TmCorrectiveFeedbackActivity.class, next(feedbacks));
        // The image adapter being set marks the screen as ready before a picture is added.
        TestEnv.waitFor(() -> ((RecyclerView) feedback.findViewById(R.id.rv_image)).getAdapter() != null);

        // choosePicture from CollectionRegTest adds a picture through iv_add_imamge; gv_picture
        // turning visible shows the picture was taken in.
        CollectionRegTest.choosePicture(feedback, R.id.iv_add_imamge);
        TestEnv.waitFor(() -> feedback.findViewById(R.id.gv_picture).getVisibility() == View.VISIBLE);
        feedback.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submit stores exactly one picture in record 8107's correctionPictureList.
        assertEquals(1, server.find("jobInformations", "id", "8107").getJSONArray("correctionPictureList").size());

        // Back on the list the correction is under review; it now opens its detail with the new photo.
        feedbacks.findViewById(R.id.ll_search).performClick();
        TestEnv.waitFor(() -> "审核中".equals(status(list, "滨江苑")));
        list.performItemClick(null, row(list, "滨江苑"), 0);
        Activity detail = start(TmCorrectiveFeedbackDetailActivity.class, next(feedbacks));
        TestEnv.waitFor(() -> detail.findViewById(R.id.ll_img2).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_image2)).getAdapter().getItemCount());
        // The detail shows the submitted photo in rv_image2 and one audit entry.
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_audit_logging)).getAdapter().getCount());
    }

    @Test
    public void aFeedbackWithoutAPhotoIsRefused() throws Exception {
        // Ticket 204 goes in under feedbackBean, and no picture is added before submit.
        Activity feedback = open(TmCorrectiveFeedbackActivity.class, new Intent(), "feedbackBean", "tmTickets", "204");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The refusal is checked right after the click with no wait, and the screen stays open.
        assertEquals("请上传整改照片", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    // ---- helpers (a row by community name: NoticeOrderTest's) ----

    private static String status(ListView list, String community) {
        // A fresh row view is built with no convertView, so the status text reflects the adapter's
        // data at the moment of the call.
        return ((TextView) list.getAdapter().getView(row(list, community), null, list).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Starts a screen with a list item as its callers hand it on, read from the stand-in's data. */
    private <T extends Activity> T open(Class<T> type, Intent intent, String key, String listName, String id) {
        Bundle b = new Bundle();
        // The server record is found by its id field and converted by fastjson into
        // OpenNoticeOrderBean.ListBean, the one type used for both the noticeOrderBean and
        // feedbackBean keys.
        b.putSerializable(key, server.find(listName, "id", id).toJavaObject(OpenNoticeOrderBean.ListBean.class));
        return start(type, intent.putExtras(b));
    }
}
