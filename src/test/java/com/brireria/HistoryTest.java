package com.brireria;

import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.BindingGarbageRoomActivity;
import com.brireria.activity.BoxRoom.TmCollectorHistoryActivity;
import com.brireria.activity.CollectorHistoryActivity;
import com.brireria.activity.CollectorHistoryDetailActivity;
import com.brireria.activity.GarbageRoomCodeDetailActivity;
import com.brireria.activity.QrcodeActivationActivity;
import com.brireria.activity.WorkProgressActivity;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Logs in as the driver of a company the screens show by name (虹口: buckets/packets, 松江: weight). */
    private static StubServer login(String name) {
        StubServer s = TestEnv.loginAs("tok-driver01");
        LocalUser.getInstance().setName(name);
        return s;
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Picks a day in the screen's date picker. */
    private static void pickDate(Activity a, int year, int month, int day) {
        a.findViewById(R.id.tv_collector_date).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The laid-out row of a recycler view. */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void collectionHistoryListsTheDayPickedAndItsUnqualifiedPoints() throws Exception {
        login("松江");
        final CollectorHistoryActivity a = start(CollectorHistoryActivity.class, new Intent().putExtra("truckId", "51"));
        assertEquals(TimeDateUtils.getDates(), text(a, R.id.tv_collector_date));
        final RecyclerView rv = a.findViewById(R.id.rv_history);
        pickDate(a, 2024, 5, 6);
        TestEnv.waitFor(() -> count(rv) == 2);
        assertEquals("2024-05-06", text(a, R.id.tv_collector_date));
        assertEquals("200.5kg", text(a, R.id.tv_clear_number));
        assertEquals("1", text(a, R.id.tv_unqualification_number));
        View first = row(rv, 0);
        assertEquals("华阳小区1号点", text(first, R.id.tv_point_name));
        assertEquals("华一居委华阳路街道", text(first, R.id.tv_community));
        assertEquals(2, ((GridView) first.findViewById(R.id.gv_number)).getAdapter().getCount());

        a.findViewById(R.id.rl_unqualification_point).performClick();
        TestEnv.waitFor(() -> count(rv) == 1 && ((GridView) row(rv, 0).findViewById(R.id.gv_number)).getAdapter().getCount() == 1);
        assertEquals("华阳小区1号点", text(row(rv, 0), R.id.tv_point_name));
    }

    @Test
    public void historyRowOpensItsDetailWithThePictures() throws Exception {
        login("松江");
        final CollectorHistoryActivity a = start(CollectorHistoryActivity.class, new Intent().putExtra("truckId", "51"));
        final RecyclerView rv = a.findViewById(R.id.rv_history);
        pickDate(a, 2024, 5, 6);
        TestEnv.waitFor(() -> count(rv) == 2);
        row(rv, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectorHistoryDetailActivity.class.getName(), next.getComponent().getClassName());

        CollectorHistoryDetailActivity d = start(CollectorHistoryDetailActivity.class, next);
        ListView list = d.findViewById(R.id.lv_history_detail);
        assertEquals(2, list.getAdapter().getCount());
        View job = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-06 08:10", text(job, R.id.tv_cleanTime));
        assertEquals("120.5kg", text(job, R.id.tv_weight));
        assertEquals("李明,赵强", text(job, R.id.tv_employee));
        assertEquals(View.VISIBLE, job.findViewById(R.id.ll_img).getVisibility());
        assertEquals(2, ((RecyclerView) job.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(View.GONE, job.findViewById(R.id.ll_img2).getVisibility());
        View bad = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, bad.findViewById(R.id.ll_img).getVisibility());
        assertEquals(1, ((RecyclerView) bad.findViewById(R.id.rv_image2)).getAdapter().getItemCount());
    }

    @Test
    public void scanCollectionHistoryListsTheGarbageRoomsOfTheDay() throws Exception {
        login("虹口");
        final TmCollectorHistoryActivity a = start(TmCollectorHistoryActivity.class, new Intent());
        final RecyclerView rv = a.findViewById(R.id.rv_history);
        pickDate(a, 2024, 5, 6);
        TestEnv.waitFor(() -> count(rv) == 1);
        assertEquals("收运历史(扫码收运)", text(a, R.id.tv_title));
        assertEquals("5.0/0", text(a, R.id.tv_clear_number));
        assertEquals("1", text(a, R.id.tv_unqualification_number));
        assertEquals("长宁路100弄1号箱房", text(row(rv, 0), R.id.tv_detail_address));
        assertEquals("长宁花园", text(row(rv, 0), R.id.tv_point_name));
    }

    @Test
    public void workProgressCountsTodaysCollectedPointsAndOpensTheTrucksHistory() throws Exception {
        StubServer s = login("松江");
        // The driver collects at the line's third point today.
        JSONObject job = StubServer.obj("id", 900, "pointId", 3, "truckId", "51", "cleanTime", TimeDateUtils.getDates() + " 07:30",
                "garbageTypeName", "其他垃圾", "weight", 42, "isQualified", 1);
        s.list("historyJobs").add(job);
        try {
            final WorkProgressActivity a = start(WorkProgressActivity.class, new Intent());
            final ListView list = a.findViewById(R.id.lv_work_progress);
            TestEnv.waitFor(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getCount());
            View line = list.getAdapter().getView(0, null, list);
            assertEquals("城西一号线", text(line, R.id.tv_lines_name));
            assertEquals("1/3", text(line, R.id.tv_made_progress));
            assertEquals(33, ((ProgressBar) line.findViewById(R.id.pb_degree_completion)).getProgress());
            assertEquals("0/1", text(list.getAdapter().getView(1, null, list), R.id.tv_made_progress));

            list.performItemClick(line, 0, 0);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("51", next.getStringExtra("truckId"));
            CollectorHistoryActivity h = start(CollectorHistoryActivity.class, next);
            final RecyclerView rv = h.findViewById(R.id.rv_history);
            TestEnv.waitFor(() -> count(rv) == 1);
            assertEquals("武夷大厦", text(row(rv, 0), R.id.tv_point_name));
            assertEquals("暂无内容", text(row(rv, 0), R.id.tv_community));
        } finally {
            s.list("historyJobs").remove(job);
        }
    }

    @Test
    public void activatingAFreeCodeBindsItToTheRoomPicked() throws Exception {
        StubServer s = login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        scan.onScanQRCodeSuccess("A002设施设备识别码-城西");
        TestEnv.waitFor(() -> scan.isFinishing());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BindingGarbageRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A002", next.getStringExtra("qrCode"));

        final BindingGarbageRoomActivity bind = start(BindingGarbageRoomActivity.class, next);
        final RecyclerView rv = bind.findViewById(R.id.rv_result);
        TestEnv.waitFor(() -> count(rv) == 4);
        row(rv, 1).findViewById(R.id.rl_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定绑定？", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> bind.isFinishing());
        assertEquals("A002", s.find("collectionRooms", "roomId", "302").getString("no"));

        Intent detail = shadowOf(bind).getNextStartedActivity();
        assertEquals("A002", detail.getStringExtra("qrCode"));
        final GarbageRoomCodeDetailActivity d = start(GarbageRoomCodeDetailActivity.class, detail);
        TestEnv.waitFor(() -> "A002".equals(text(d, R.id.tv_code)));
        assertEquals("长宁花园", text(d, R.id.tv_area));
        // Bound just now: it may still be undone.
        assertEquals(View.VISIBLE, d.findViewById(R.id.bt_unbind).getVisibility());
        d.findViewById(R.id.bt_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> d.isFinishing());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", s.find("collectionRooms", "roomId", "302").getString("no"));
    }

    @Test
    public void scanningABoundCodeOpensItsDetailWithTheBinsCollected() throws Exception {
        StubServer s = login("松江");
        // Room 301 was bound to code A001 days ago.
        JSONObject room = s.find("collectionRooms", "roomId", "301");
        Object no = room.put("no", "A001");
        room.put("bindDate", "2024/05/01 09:00:00");
        try {
            QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
            scan.onScanQRCodeSuccess("A001设施设备识别码");
            TestEnv.waitFor(() -> scan.isFinishing());
            Intent next = shadowOf(scan).getNextStartedActivity();
            assertEquals(GarbageRoomCodeDetailActivity.class.getName(), next.getComponent().getClassName());
            final GarbageRoomCodeDetailActivity d = start(GarbageRoomCodeDetailActivity.class, next);
            TestEnv.waitFor(() -> "A001".equals(text(d, R.id.tv_code)));
            assertEquals("长宁路100弄1号箱房", text(d, R.id.tv_location));
            assertEquals("5", text(d, R.id.tv_wet_number));
            assertEquals("0", text(d, R.id.tv_dry_number));
            // Bound long ago: no unbinding from here.
            assertEquals(View.GONE, d.findViewById(R.id.bt_unbind).getVisibility());
        } finally {
            room.put("no", no);
            room.remove("bindDate");
        }
    }

    @Test
    public void aCodeWithoutTheRoomMarkIsRefused() {
        login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        scan.onScanQRCodeSuccess("  ");
        assertEquals("不是箱房的二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anUnknownRoomCodeIsRefusedWithTheServersMessage() throws Exception {
        login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        scan.onScanQRCodeSuccess("Z999设施设备识别码");
        TestEnv.waitFor(() -> "该二维码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void aRoomAlreadyBoundCannotBePicked() throws Exception {
        StubServer s = login("松江");
        final BindingGarbageRoomActivity bind = start(BindingGarbageRoomActivity.class, new Intent().putExtra("qrCode", "A003"));
        final RecyclerView rv = bind.findViewById(R.id.rv_result);
        TestEnv.waitFor(() -> count(rv) == 4);
        row(rv, 0).findViewById(R.id.rl_item).performClick();
        assertEquals("该箱房已绑定，请选择其他箱房", ShadowToast.getTextOfLatestToast());
        assertEquals(null, s.find("collectionRooms", "no", "A003"));
    }
}
