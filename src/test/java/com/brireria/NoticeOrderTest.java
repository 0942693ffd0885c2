/*
 * Robolectric tests of the quality screens' notice orders. Each test builds an activity, clicks
 * its views and starts the intent the click produced. It then checks toasts and the records the
 * StubServer holds, using list for a whole collection and find for one row by key. Lists are read
 * by binding their adapters directly rather than through layout: position and clickRow for
 * RecyclerViews, row for ListViews, each matching a row by the text of its tv_community. open
 * hands a screen a list item built from the server's community row, for tests that start midway
 * through a flow.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.clickTile;
import static com.brireria.CollectionRegTest.comeBack;
import static com.brireria.CollectionRegTest.goOut;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.start;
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
import com.brireria.activity.ApplyRecoveryActivity;
import com.brireria.activity.CheckPendingActivity;
import com.brireria.activity.CollectorRecordsListActivity;
import com.brireria.activity.CorrectiveFeedbackActivity;
import com.brireria.activity.CorrectiveFeedbackDetailActivity;
import com.brireria.activity.CorrectiveFeedbackListActivity;
import com.brireria.activity.OpenNoticeOrderActivity;
import com.brireria.activity.OpenOrderActivity;
import com.brireria.activity.QualityRegulationActivity;
import com.brireria.activity.RedYellowOrderDetailActivity;
import com.brireria.activity.RegulationOrderActivity;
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

@RunWith(RobolectricTestRunner.class)
public class NoticeOrderTest {
    /**
     * Set by login before each test; tests read from it what the screens submitted.
     */
    private StubServer server;

    @Before
    public void login() throws Exception {
        server = TestEnv.loginAs("tok-driver01");
        // The home screen keeps the user's info after login; the quality screens read it.
        UserInfoBean info = new UserInfoBean();
        // 101 is the id that readsARegulationOrderThenGoesStraightToItsRecords later expects in
        // the read ticket's userIds.
        info.setUserId(101);
        PreUtils.saveObject(RuntimeEnvironment.getApplication(), "userInfo", info);
    }

    @Test
    public void anUnqualifiedCollectionOnARunReachesItsCommunitysNoticeListAndBecomesAYellowOrder() throws Exception {
        HomeActivity home = home("driver02", "246810");
        Activity lines = goOut(home, false, 2, 0);
        // Two collections are submitted on the run's first two points. The later check that the
        // first job ends in 不合格 depends on them.
        HistoryTest.submit(lines, HistoryTest.point(lines, 0), "2", true);
        HistoryTest.submit(lines, HistoryTest.point(lines, 1), "1", false);
        comeBack(lines);

        // 阳光小区东门 belongs to 阳光小区: the community is listed, its latest record is the unqualified one with its photo.
        clickTile(home, R.id.gv_quality, "开告知单");
        OpenNoticeOrderActivity notice = start(OpenNoticeOrderActivity.class, next(home));
        RecyclerView rows = notice.findViewById(R.id.rv_notice_order);
        // The list fills asynchronously, so the row is awaited before a holder is bound for it.
        TestEnv.waitFor(() -> position(rows, "阳光小区") >= 0);
        // A fresh holder bound at the found position shows what the adapter produces for that row,
        // whether or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, position(rows, "阳光小区"));
        assertEquals("城西街道  阳光居委会", text(holder.itemView, R.id.tv_street));
        Activity records = start(CollectorRecordsListActivity.class, clickRow(notice, R.id.rv_notice_order, "阳光小区"));
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("开黄单", text(records, R.id.tv_open_order));
        // getView with a null convertView has the adapter build the first row from its data.
        LinearLayout jobs = list.getAdapter().getView(0, null, list).findViewById(R.id.ll_records);
        assertTrue(((TextView) jobs.getChildAt(0)).getText().toString().endsWith("不合格"));
        jobs.getChildAt(0).performClick();
        Activity detail = start(RedYellowOrderDetailActivity.class, next(records));
        assertEquals("阳光小区东门", text(detail, R.id.tv_collector_point));
        assertEquals("沪B24680", text(detail, R.id.tv_license_plate_number));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_image2)).getAdapter().getItemCount());

        records.findViewById(R.id.tv_open_order).performClick();
        Activity order = start(OpenOrderActivity.class, next(records));
        // Both parts must appear: the community shows the content has loaded, and 黄色告知单 shows the
        // order is the yellow kind.
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("阳光小区") && text(order, R.id.tv_content).contains("黄色告知单"));
        order.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray tickets = server.list("noticeTickets");
        // The newest ticket is taken as the last entry of the stored list.
        JSONObject ticket = tickets.getJSONObject(tickets.size() - 1);
        assertEquals("阳光小区", ticket.getString("communityName"));
        assertEquals(10, ticket.getIntValue("state"));
        assertEquals(104, ticket.getIntValue("userId"));
        assertEquals("城西环卫公司", ticket.getString("companyName"));

        // The opened order is listed among the supervision's yellow orders.
        QualityRegulationActivity quality = Robolectric.buildActivity(QualityRegulationActivity.class).setup().get();
        // A newly built screen reloads its list, so it includes the order just opened. This unread
        // order routes to RegulationOrderActivity; a read one routes to its records, as the end of
        // readsARegulationOrderThenGoesStraightToItsRecords checks.
        assertEquals(RegulationOrderActivity.class.getName(), clickRow(quality, R.id.rv_quality, "阳光小区").getComponent().getClassName());
    }

    @Test
    public void openingAnOrderWithoutAnUnqualifiedCollectionIsRefused() throws Exception {
        // The list item is community 109 with garbage type "3". The test expects its records to
        // hold no unqualified collection, so the open-order click only shows a toast.
        Activity records = open(CollectorRecordsListActivity.class, new Intent().putExtra("status", 1).putExtra("type", "openOrder"),
                "noticeOrderBean", "109", "3");
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        records.findViewById(R.id.tv_open_order).performClick();
        assertEquals("没有不合格的清运记录无法开单", ShadowToast.getTextOfLatestToast());
        // Null from getNextStartedActivity shows the refusal started no screen.
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void redOrdersOpenOnceAYellowOrderExists() throws Exception {
        OpenNoticeOrderActivity notice = Robolectric.buildActivity(OpenNoticeOrderActivity.class).setup().get();
        // Switching to the red tab reloads the list.
        notice.findViewById(R.id.rb_red_sheet).performClick();
        RecyclerView rv = notice.findViewById(R.id.rv_notice_order);
        // The wait needs 紫薇苑 to be absent, not only an adapter to exist, before clickRow searches
        // the reloaded rows for 海棠小区.
        TestEnv.waitFor(() -> rv.getAdapter() != null && position(rv, "紫薇苑") < 0);
        Activity records = start(CollectorRecordsListActivity.class, clickRow(notice, R.id.rv_notice_order, "海棠小区"));
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("开红单", text(records, R.id.tv_open_order));
        records.findViewById(R.id.tv_open_order).performClick();
        Activity order = start(OpenOrderActivity.class, next(records));
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("红色告知单"));
        order.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(order::isFinishing);
        // Opening the red order moves job 8004 to state 30 on the server.
        assertEquals(30, server.find("jobInformations", "id", "8004").getIntValue("state"));
    }

    @Test
    public void appliesForTheRecoveryOfARestorableOrder() throws Exception {
        OpenNoticeOrderActivity notice = Robolectric.buildActivity(OpenNoticeOrderActivity.class).setup().get();
        notice.findViewById(R.id.rb_restore_sheet).performClick();
        Activity apply = start(ApplyRecoveryActivity.class, clickRow(notice, R.id.rv_notice_order, "春晖花园"));
        // The audit section turns visible once the order's data has loaded, and only then is the
        // photo count read.
        TestEnv.waitFor(() -> apply.findViewById(R.id.ll_audit_logging).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) apply.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        apply.findViewById(R.id.tv_recovery).performClick();
        TestEnv.waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject job = server.find("jobInformations", "id", "8006");
        // The application is recorded as the second entry of approveDetailList.
        assertEquals(80, job.getIntValue("state"));
        assertEquals("申请恢复", job.getJSONArray("approveDetailList").getJSONObject(1).getString("operationTypeName"));
    }

    @Test
    public void passesAPendingItemAndItLeavesThePendingList() throws Exception {
        QualityRegulationActivity quality = Robolectric.buildActivity(QualityRegulationActivity.class).setup().get();
        // The to-audit tab lists the pending items.
        quality.findViewById(R.id.rb_to_audit).performClick();
        Activity check = start(CheckPendingActivity.class, clickRow(quality, R.id.rv_quality, "银杏家园"));
        // ll_img2 becomes visible after the item's photos have loaded.
        TestEnv.waitFor(() -> check.findViewById(R.id.ll_img2).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) check.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(1, ((ListView) check.findViewById(R.id.lv_audit_logging)).getAdapter().getCount());
        check.findViewById(R.id.tv_pass).performClick();
        TestEnv.waitFor(check::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = quality.findViewById(R.id.rv_quality);
        // The count is taken while the list still shows the passed item, before the search click
        // reloads it.
        int before = rv.getAdapter().getItemCount();
        quality.findViewById(R.id.ll_search).performClick();
        // One row fewer, with 银杏家园 gone, shows the passed item left the pending list.
        TestEnv.waitFor(() -> rv.getAdapter().getItemCount() == before - 1);
        assertEquals(-1, position(rv, "银杏家园"));
    }

    @Test
    public void failingAPendingItemClosesWithoutPraise() throws Exception {
        // Community 105 with garbage type "2" is handed in as the pending item. The result of
        // failing it is checked on job 8008.
        Activity check = open(CheckPendingActivity.class, new Intent(), "noticeOrderBean", "105", "2");
        TestEnv.waitFor(() -> check.findViewById(R.id.ll_audit_logging).getVisibility() == View.VISIBLE);
        check.findViewById(R.id.tv_no_pass).performClick();
        TestEnv.waitFor(check::isFinishing);
        // Robolectric clears recorded toasts between tests, so null means this screen showed none.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(110, server.find("jobInformations", "id", "8008").getIntValue("state"));
    }

    @Test
    public void readsARegulationOrderThenGoesStraightToItsRecords() throws Exception {
        QualityRegulationActivity quality = Robolectric.buildActivity(QualityRegulationActivity.class).setup().get();
        Intent toOrder = clickRow(quality, R.id.rv_quality, "紫薇苑");
        Activity order = start(RegulationOrderActivity.class, toOrder);
        // The content must load before the button label is read.
        TestEnv.waitFor(() -> text(order, R.id.tv_content).contains("1次分类不合格"));
        assertEquals("已阅", text(order, R.id.tv_confirm));
        order.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(order::isFinishing);
        // Reading adds the logged-in user's id, 101 as saved by login, to the ticket's userIds.
        assertTrue(server.find("noticeTickets", "jobLogId", "J0001").getJSONArray("userIds").contains(101));

        // Confirming finished the order screen and started its records list.
        Activity records = start(CollectorRecordsListActivity.class, next(order));
        ListView list = records.findViewById(R.id.lv_list);
        TestEnv.waitFor(() -> list.getAdapter() != null && text(records, R.id.tv_content).contains("紫薇苑"));
        assertEquals(1, list.getAdapter().getCount());
        // The records list reached from a read order hides the open-order bar.
        assertEquals(View.GONE, records.findViewById(R.id.ll_open_order).getVisibility());

        // Once read, the order opens its records directly.
        QualityRegulationActivity again = Robolectric.buildActivity(QualityRegulationActivity.class).setup().get();
        assertEquals(CollectorRecordsListActivity.class.getName(),
                clickRow(again, R.id.rv_quality, "紫薇苑").getComponent().getClassName());
    }

    @Test
    public void submitsACorrectiveFeedbackWithAPhotoAndOpensItsDetail() throws Exception {
        CorrectiveFeedbackListActivity feedbacks = Robolectric.buildActivity(CorrectiveFeedbackListActivity.class).setup().get();
        ListView list = feedbacks.findViewById(R.id.lv_feedback);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        // row throws if the community is missing, so it is called only after the list has an
        // adapter.
        int row = row(list, "桂花苑");
        assertEquals("待整改", ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_status)).getText().toString());
        // The position is passed twice, once as position and once as id.
        list.performItemClick(null, row, row);
        Activity feedback = start(CorrectiveFeedbackActivity.class, next(feedbacks));
        TestEnv.waitFor(() -> ((RecyclerView) feedback.findViewById(R.id.rv_image)).getAdapter() != null);

        // The picture grid turning visible is taken as the photo having been added.
        CollectionRegTest.choosePicture(feedback, R.id.iv_add_imamge);
        TestEnv.waitFor(() -> feedback.findViewById(R.id.gv_picture).getVisibility() == View.VISIBLE);
        feedback.findViewById(R.id.tv_submit).performClick();
        TestEnv.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submission stores one correction picture on job 8009.
        JSONArray fixes = server.find("jobInformations", "id", "8009").getJSONArray("correctionPictureList");
        assertEquals(1, fixes.size());

        // Back on the list the item has been fed back: under review (审核中) until audited; it now opens its detail with the new photo.
        feedbacks.findViewById(R.id.ll_search).performClick();
        // The search click reloads the list, which must now show the new status. The row is looked
        // up by name again inside the wait.
        TestEnv.waitFor(() -> "审核中".equals(((TextView) list.getAdapter().getView(row(list, "桂花苑"), null, list)
                .findViewById(R.id.tv_status)).getText().toString()));
        list.performItemClick(null, row(list, "桂花苑"), 0);
        Activity detail = start(CorrectiveFeedbackDetailActivity.class, next(feedbacks));
        // ll_img2 turns visible once the detail's correction photo has loaded.
        TestEnv.waitFor(() -> detail.findViewById(R.id.ll_img2).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_image2)).getAdapter().getItemCount());
        ListView log = detail.findViewById(R.id.lv_audit_logging);
        assertEquals(1, log.getAdapter().getCount());
    }

    @Test
    public void aFeedbackWithoutAPhotoIsRefused() throws Exception {
        Activity feedback = open(CorrectiveFeedbackActivity.class, new Intent(), "feedbackBean", "106", "1");
        // The point's jobs load first, so no late answer reaches the next test.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !loading.isShowing());
        // Submitting without a picture is refused on the screen itself.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传整改照片", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertFalse(feedback.isFinishing());
    }

    // ---- helpers, TmNoticeOrderTest's too: a row by community name ----

    /** Waits for the row naming the community, clicks it and returns the screen it starts. */
    static Intent clickRow(Activity activity, int listId, String community) throws Exception {
        RecyclerView rv = activity.findViewById(listId);
        TestEnv.waitFor(() -> rv.getAdapter() != null && position(rv, community) >= 0);
        // The click goes to ll_item of a freshly bound holder. This works only if the adapter sets
        // up the row's click handling when it binds.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position(rv, community));
        holder.itemView.findViewById(R.id.ll_item).performClick();
        // Null when the click started no screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each row is bound into its own holder of view type 0, so the rows must use that type and
     * have a tv_community. Returns the first matching index, or -1 when the adapter is missing or
     * no row matches.
     */
    static int position(RecyclerView rv, String community) {
        if (rv.getAdapter() == null) return -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            if (community.equals(((TextView) holder.itemView.findViewById(R.id.tv_community)).getText().toString())) return i;
        }
        return -1;
    }

    /**
     * Unlike position, this does not allow a missing adapter, and a missing community fails the
     * test with an AssertionError instead of returning -1.
     */
    static int row(ListView list, String community) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (community.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_community)).getText().toString())) return i;
        }
        throw new AssertionError(community + " not listed");
    }

    /** Starts a screen with a list item as its callers hand it on, read from the stand-in's data. */
    private <T extends Activity> T open(Class<T> type, Intent intent, String key, String communityId, String garbageType) {
        // find must return the community row; an unknown id fails here with a
        // NullPointerException. The clone gets communityName copied from the row's name and
        // garbageType as a string such as "3".
        JSONObject c = (JSONObject) server.find("communities", "id", communityId).clone();
        c.put("communityName", c.get("name"));
        c.put("garbageType", garbageType);
        Bundle b = new Bundle();
        // toJavaObject fills the ListBean from matching keys. The bean goes in under the key the
        // screen reads, such as noticeOrderBean or feedbackBean.
        b.putSerializable(key, c.toJavaObject(OpenNoticeOrderBean.ListBean.class));
        return start(type, intent.putExtras(b));
    }
}
