/*
 * End-to-end tests of the collection history, progress and QR-code binding screens, driven against
 * a stub server. The runs themselves are made with `CollectionRegTest`'s helpers. `login` sets a
 * token and a company name, and the name decides which registration screen `point` opens. `submit`
 * types an amount, submits, waits for the screen to finish and feeds its result back into the
 * run's list by hand. The run's list only learns of a registration through that hand-over. `row`
 * lays a `RecyclerView` out first, since it binds no rows until laid out. Server-side effects are
 * checked through the `StubServer` returned by login, using `find` on its collections.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.clickTile;
import static com.brireria.CollectionRegTest.comeBack;
import static com.brireria.CollectionRegTest.goOut;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.scan;
import static com.brireria.CollectionRegTest.start;
import static com.brireria.CollectionRegTest.tap;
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
import android.widget.TextView;

import com.brireria.activity.BindingGarbageRoomActivity;
import com.brireria.activity.BoxRoom.TmCollectorHistoryActivity;
import com.brireria.activity.BoxRoom.TmLinesCollectorRegActivity;
import com.brireria.activity.CollectorHistoryActivity;
import com.brireria.activity.CollectorHistoryDetailActivity;
import com.brireria.activity.GarbageRoomCodeDetailActivity;
import com.brireria.activity.LinesCollectorActivity;
import com.brireria.activity.LinesCollectorRegActivity;
import com.brireria.activity.LinesCollectorRegSjActivity;
import com.brireria.activity.QrcodeActivationActivity;
import com.brireria.activity.WorkProgressActivity;
import com.brireria.bean.WorkProgressBean;
import com.brireria.utils.LocalUser;
import com.brireria.utils.TimeDateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /** Logs in as the driver of a company the screens show by name (虹口: buckets/packets, 松江: weight). */
    private static StubServer login(String name) {
        // Every login here uses the same driver token; only the company name set next differs
        // between tests.
        StubServer s = TestEnv.loginAs("tok-driver01");
        // `point` reads this name: "松江" opens the weight screen, any other name the bucket screen.
        LocalUser.getInstance().setName(name);
        return s;
    }

    /** Picks a day in the screen's date picker. */
    private static void pickDate(Activity a, int year, int month, int day) {
        // Opening the date field shows a `DatePickerDialog`, which is then taken as the latest
        // dialog.
        a.findViewById(R.id.tv_collector_date).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months are zero-based, so `pickDate(a, 2024, 4, 16)` calls
        // `updateDate(2024, 3, 16)` and the screen then shows "2024-04-16".
        d.updateDate(year, month - 1, day);
        // Clicking the positive button fires the date listener that reloads the screen; updating
        // the date alone does not.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The laid-out row of a recycler view. */
    private static View row(RecyclerView rv, int position) {
        // A `RecyclerView` creates no view holders until measured and laid out. A 1080×4000 exact
        // size is forced so the rows the tests read get views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // Returns null, and so throws here, for a position that has no laid-out holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(RecyclerView rv) {
        // -1 tells a missing adapter apart from an empty one, so `count(rv) > 1` stays false until
        // data has both loaded and reached two rows.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    // ---- the run's places (the notice tests use them too); the run itself: CollectionRegTest's helpers ----

    /** Opens the registration screen of the run's point (or room) at this position. */
    static Activity point(Activity lines, int position) throws Exception {
        // Tapping the row starts the registration screen; `next` takes that started intent and
        // `start` builds it.
        tap(row(lines.findViewById(R.id.rv_collector), position));
        // Any list other than `LinesCollectorActivity`, here the scan-run room list, always
        // registers through `TmLinesCollectorRegActivity`, whatever the company name.
        if (!(lines instanceof LinesCollectorActivity)) return start(TmLinesCollectorRegActivity.class, next(lines));
        // 松江 registers weights, 虹口 buckets and packets.
        return start("松江".equals(LocalUser.getInstance().getName()) ? LinesCollectorRegSjActivity.class : LinesCollectorRegActivity.class, next(lines));
    }

    /** Types the buckets or weight (with an unqualified photo if bad), submits, hands the result back to the run's list; the run's id. */
    static String submit(Activity lines, Activity reg, String amount, boolean bad) throws Exception {
        ((TextView) reg.findViewById(reg instanceof LinesCollectorRegSjActivity ? R.id.et_weight : R.id.et_zljts)).setText(amount);
        // An unqualified photo is chosen, and the test waits until its grid is shown so the
        // picture is in place before submitting.
        if (bad) {
            CollectionRegTest.choosePicture(reg, R.id.iv_add_bhgImamge);
            TestEnv.waitFor(() -> reg.findViewById(R.id.gv_bhgPicture).getVisibility() == View.VISIBLE);
        }
        // The submit is sent asynchronously; the screen finishes only once the server has
        // answered, hence the wait.
        tap(reg.findViewById(R.id.tv_submit));
        TestEnv.waitFor(reg::isFinishing);
        // Delivers the registration's result code and intent to the list as `onActivityResult`
        // would. Without it the list would not learn of the point.
        shadowOf(lines).receiveResult(reg.getIntent(), shadowOf(reg).getResultCode(), shadowOf(reg).getResultIntent());
        // The run id travels as the "truckId" string extra of the registration's own intent.
        return reg.getIntent().getStringExtra("truckId");
    }

    /** A garbage room's code detail, as the QR screens open it with the code bound to the room. */
    private static GarbageRoomCodeDetailActivity codeDetail(String code) throws Exception {
        // The detail loads asynchronously; it counts as ready once `tv_code` shows the same code.
        GarbageRoomCodeDetailActivity d = start(GarbageRoomCodeDetailActivity.class, new Intent().putExtra("qrCode", code));
        TestEnv.waitFor(() -> code.equals(text(d, R.id.tv_code)));
        return d;
    }

    @Test
    public void pointsRegisteredOnARunShowInTheHistoryWithNamesCrewAndExactTotalsAndInTheProgress() throws Exception {
        HomeActivity home = home("driver01", "123456");
        // 沪B24680 on 城西一号线: 阳光小区东门, then 翠竹苑北门.
        Activity lines = goOut(home, false, 2, 0);
        Activity first = point(lines, 0);
        // Submitting with no amount typed is refused with a toast and the screen stays open.
        tap(first.findViewById(R.id.tv_submit));
        TestEnv.waitFor(() -> "请填写收运数量".equals(ShadowToast.getTextOfLatestToast()));
        // The run id is kept to find this run's row on the progress screen later.
        String run = submit(lines, first, "1.1", false);
        submit(lines, point(lines, 1), "2.2", false);
        // Back home, today's figures add the company's buckets as the decimals registered.
        HomeActivity back = start(HomeActivity.class, comeBack(lines));
        // The expected figure is passed through `double` and `String.valueOf`, so it has the same
        // text form the home screen shows.
        String dry = String.valueOf(StartPathTest.todaysBuckets("城西环卫公司", 1).doubleValue());
        TestEnv.waitFor(() -> dry.equals(text(back, R.id.tv_dry_tongshu)));

        // 收运历史: the latest place first, named as the line names it; a record shows the run's plate, driver and crew.
        clickTile(home, R.id.gv_work, "收运历史");
        CollectorHistoryActivity history = start(CollectorHistoryActivity.class, next(home));
        RecyclerView rv = history.findViewById(R.id.rv_history);
        // Waits for at least both points; other records may also be listed.
        TestEnv.waitFor(() -> count(rv) > 1);
        // The latest place comes first: the second point registered is in row 0.
        assertEquals("翠竹苑北门", text(row(rv, 0), R.id.tv_point_name));
        assertEquals("阳光小区东门", text(row(rv, 1), R.id.tv_point_name));
        row(rv, 0).performClick();
        CollectorHistoryDetailActivity detail = start(CollectorHistoryDetailActivity.class, next(history));
        ListView records = detail.findViewById(R.id.lv_history_detail);
        // The detail list is a plain adapter, so a record's view is taken straight from `getView`
        // with no old view.
        View record = records.getAdapter().getView(0, null, records);
        assertEquals("沪B24680", text(record, R.id.tv_licensePlate));
        assertEquals("张建国", text(record, R.id.tv_driverName));
        assertEquals("周红梅,赵小红", text(record, R.id.tv_employee));

        // 作业进度: the run's row counts both points done and opens the run's history, with its exact totals.
        WorkProgressActivity progress = start(WorkProgressActivity.class, new Intent());
        ListView list = progress.findViewById(R.id.lv_work_progress);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        int at = 0;
        while (((WorkProgressBean.ListBean) list.getAdapter().getItem(at)).getTruckId() != Integer.parseInt(run)) at++;
        View line = list.getAdapter().getView(at, null, list);
        assertEquals("城西一号线", text(line, R.id.tv_lines_name));
        assertEquals("周红梅,赵小红", text(line, R.id.tv_run_rider));
        // Two points registered on a two-point line give "2/2".
        assertEquals("2/2", text(line, R.id.tv_made_progress));
        list.performItemClick(line, at, at);
        CollectorHistoryActivity ofRun = start(CollectorHistoryActivity.class, next(progress));
        RecyclerView points = ofRun.findViewById(R.id.rv_history);
        TestEnv.waitFor(() -> count(points) == 2);
        // 1.1 + 2.2 in `double` arithmetic is 3.3000000000000003, so "3.3" shows the total is
        // summed exactly.
        assertEquals("3.3/0", text(ofRun, R.id.tv_clear_number));
    }

    @Test
    public void aScanCollectionShowsInTheScanHistoryAndInTheRoomsCodeDetail() throws Exception {
        HomeActivity home = home("driver01", "123456");
        // The room's dry count is read before the run, so the later check depends only on what
        // this run adds.
        double before = Double.parseDouble(text(codeDetail("XF-017"), R.id.tv_dry_number));
        Activity rooms = goOut(home, true, 2, 1);
        // 沪B24680 on 华阳扫码一号线: 愚园路200号箱房 is reached by scanning its code on the run, 定西路55弄箱房 from its row.
        submit(rooms, scan(rooms, "XF-017"), "2.5", false);
        // The second room is reached from its row; the scan list sends `point` to
        // `TmLinesCollectorRegActivity`.
        submit(rooms, point(rooms, 1), "1", false);
        // Ends the run before its history is opened from the home screen.
        comeBack(rooms);

        // The scan history tile is matched by its full label, line break included.
        clickTile(home, R.id.gv_work, "收运历史\n(扫码收运)");
        TmCollectorHistoryActivity history = start(TmCollectorHistoryActivity.class, next(home));
        RecyclerView rv = history.findViewById(R.id.rv_history);
        // As in the line history, the latest place registered comes first.
        TestEnv.waitFor(() -> count(rv) > 1);
        assertEquals("定西路55弄箱房", text(row(rv, 0), R.id.tv_detail_address));
        assertEquals("愚园路200号箱房", text(row(rv, 1), R.id.tv_detail_address));
        assertEquals("定西居委会华阳路街道", text(row(rv, 0), R.id.tv_community));
        assertEquals("愚园居委会华阳路街道", text(row(rv, 1), R.id.tv_community));
        // The room's bins count what was collected there, exactly.
        assertEquals(before + 2.5, Double.parseDouble(text(codeDetail("XF-017"), R.id.tv_dry_number)), 0.001);
    }

    @Test
    public void collectionHistoryListsTheDayPickedAndItsUnqualifiedPoints() throws Exception {
        login("松江");
        // The run id is passed as a string extra, as `submit` reads it back elsewhere.
        final CollectorHistoryActivity a = start(CollectorHistoryActivity.class, new Intent().putExtra("truckId", "51"));
        // Before any pick, the date field shows today in `TimeDateUtils.getDates()`'s form.
        assertEquals(TimeDateUtils.getDates(), text(a, R.id.tv_collector_date));
        final RecyclerView rv = a.findViewById(R.id.rv_history);
        pickDate(a, 2024, 4, 16);
        TestEnv.waitFor(() -> count(rv) == 2);
        assertEquals("2024-04-16", text(a, R.id.tv_collector_date));
        // The weight company's total carries a "kg" suffix; the next field counts the unqualified
        // points of the day.
        assertEquals("200.5kg", text(a, R.id.tv_clear_number));
        assertEquals("1", text(a, R.id.tv_unqualification_number));
        assertEquals("安化小区2号点", text(row(rv, 0), R.id.tv_point_name));
        View second = row(rv, 1);
        assertEquals("华阳小区1号点", text(second, R.id.tv_point_name));
        assertEquals("华一居委华阳路街道", text(second, R.id.tv_community));
        // Each history row has its own grid; this point's grid has two entries.
        assertEquals(2, ((GridView) second.findViewById(R.id.gv_number)).getAdapter().getCount());

        // Filters the list to unqualified points only.
        a.findViewById(R.id.rl_unqualification_point).performClick();
        // The list and the row's grid may refresh separately, so both are awaited: one row, and
        // one grid entry.
        TestEnv.waitFor(() -> count(rv) == 1 && ((GridView) row(rv, 0).findViewById(R.id.gv_number)).getAdapter().getCount() == 1);
        assertEquals("华阳小区1号点", text(row(rv, 0), R.id.tv_point_name));
    }

    @Test
    public void historyRowOpensItsDetailWithThePictures() throws Exception {
        login("松江");
        final CollectorHistoryActivity a = start(CollectorHistoryActivity.class, new Intent().putExtra("truckId", "51"));
        final RecyclerView rv = a.findViewById(R.id.rv_history);
        pickDate(a, 2024, 4, 16);
        TestEnv.waitFor(() -> count(rv) == 2);
        // The second row (华阳小区1号点) opens a detail with two records.
        row(rv, 1).performClick();
        CollectorHistoryDetailActivity d = start(CollectorHistoryDetailActivity.class, next(a));
        ListView list = d.findViewById(R.id.lv_history_detail);
        assertEquals(2, list.getAdapter().getCount());
        View bad = list.getAdapter().getView(0, null, list);
        // The unqualified record hides the job-picture block and shows its one picture in
        // `rv_image2` instead.
        assertEquals(View.GONE, bad.findViewById(R.id.ll_img).getVisibility());
        assertEquals(1, ((RecyclerView) bad.findViewById(R.id.rv_image2)).getAdapter().getItemCount());
        View job = list.getAdapter().getView(1, null, list);
        assertEquals("2024-04-16 08:10", text(job, R.id.tv_cleanTime));
        assertEquals("120.5kg", text(job, R.id.tv_weight));
        // The job record shows its two pictures in `rv_image` and hides the unqualified block.
        assertEquals(View.VISIBLE, job.findViewById(R.id.ll_img).getVisibility());
        assertEquals(2, ((RecyclerView) job.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(View.GONE, job.findViewById(R.id.ll_img2).getVisibility());
        // Scrolled back, the list binds the same rows into their old views: each strip keeps one spacing.
        list.getAdapter().getView(1, job, list);
        // Re-binding a row into its old view must not add another item decoration, or the spacing
        // would grow on each scroll.
        assertEquals(1, ((RecyclerView) job.findViewById(R.id.rv_image)).getItemDecorationCount());
        list.getAdapter().getView(0, bad, list);
        assertEquals(1, ((RecyclerView) bad.findViewById(R.id.rv_image2)).getItemDecorationCount());
    }

    @Test
    public void activatingAFreeCodeBindsItToTheRoomPicked() throws Exception {
        StubServer s = login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        // The scanned text holds the room mark, and the part before it, "A002", is passed on as
        // the code.
        scan.onScanQRCodeSuccess("A002设施设备识别码-城西");
        TestEnv.waitFor(() -> scan.isFinishing());
        // A free code finishes the scan screen and opens binding with the code as "qrCode".
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(BindingGarbageRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A002", next.getStringExtra("qrCode"));

        final BindingGarbageRoomActivity bind = start(BindingGarbageRoomActivity.class, next);
        final RecyclerView rv = bind.findViewById(R.id.rv_result);
        TestEnv.waitFor(() -> count(rv) > 1);
        // Row 1 is picked; row 0 is already bound, as the last test shows.
        row(rv, 1).findViewById(R.id.rl_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否确定绑定？", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> bind.isFinishing());
        // The server's room 302 now carries the code in its "no" field.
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
        // Unbinding clears the room's "no" to an empty string rather than removing the room.
        assertEquals("", s.find("collectionRooms", "roomId", "302").getString("no"));
    }

    @Test
    public void aCodeWithoutTheRoomMarkIsRefused() {
        login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        // A blank scan lacks the mark, so it is refused at once with a toast. No server call is
        // made, so no wait is needed.
        scan.onScanQRCodeSuccess("  ");
        assertEquals("不是箱房的二维码", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anUnknownRoomCodeIsRefusedWithTheServersMessage() throws Exception {
        login("松江");
        QrcodeActivationActivity scan = start(QrcodeActivationActivity.class, new Intent());
        // This code has the mark but is unknown to the server. The server's message is shown, the
        // screen stays open and nothing is started.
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
        TestEnv.waitFor(() -> count(rv) > 1);
        // Row 0 is a room already bound; picking it only shows a toast, with no confirm dialog.
        row(rv, 0).findViewById(R.id.rl_item).performClick();
        assertEquals("该箱房已绑定，请选择其他箱房", ShadowToast.getTextOfLatestToast());
        // No room ever received "A003", so nothing was bound.
        assertEquals(null, s.find("collectionRooms", "no", "A003"));
    }
}
