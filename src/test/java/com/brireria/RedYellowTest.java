/*
 * Robolectric tests that walk the yellow and red notice screens, the statistics screen, the
 * collection history and the dispatcher task screens against a stub server. Each test logs in
 * first, then builds an activity from an intent and waits for its loading dialog or adapter. It
 * clicks through, and builds the next screen from the intent the previous one started, so extras
 * pass between screens as the app sends them. The helpers answer date pickers and read statistics
 * rows. Tests keep the returned StubServer to check what the screens posted, or to read seeded
 * records for expected text.
 */
package com.brireria;

import static com.brireria.TestEnv.text;
import static com.brireria.TestEnv.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.AddDispatcherTaskActivity;
import com.brireria.activity.DispatcherTaskActivity;
import com.brireria.activity.LinesCollectorRegActivity;
import com.brireria.activity.Notification2Activity;
import com.brireria.activity.NotificationListActivity;
import com.brireria.activity.RedOrderListDetailActivity;
import com.brireria.activity.SubmitNotification2Activity;
import com.brireria.activity.YellowOrderListDetailActivity;
import com.brireria.activity.YellowRedListActivity;
import com.brireria.activity.YellowRedStatisticalHistoryActivity;
import com.brireria.activity.YrStatisticsActivity;
import com.brireria.bean.ClearHistoryBean;
import com.brireria.bean.LinesCollectorBean;
import com.brireria.bean.Notification2Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RedYellowTest {

    /** Logs in as the driver (company type 1), as the login and home screens store it. */
    private static StubServer login() {
        // The StubServer returned here is the one tests later query with list and find, to read
        // seeded records or to check what the screens posted.
        return NotificationTest.login("tok-driver01");
    }

    /** Answers the date dialog the screen opened last. */
    private static void pickDate(int year, int month, int day) {
        // Takes whatever dialog was shown last, so the caller must have just opened a date picker;
        // if another dialog is on top, the cast throws ClassCastException.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so callers pass calendar months and month 5 becomes
        // index 4 here.
        d.updateDate(year, month - 1, day);
        // Pressing the positive button fires the screen's date listener, which updateDate alone
        // does not.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the listener posted, such as opening the next
        // picker or reloading data, before the caller looks for the next dialog or reads text.
        shadowOf(d.getContext().getMainLooper()).idle();
    }

    /** The position of a statistics row, -1 without it. */
    private static int position(ListView list, String name) {
        // Builds each row view fresh from the adapter and compares its tv_name text; a null
        // adapter before the first load counts as no row, so this can be polled while data is
        // still loading.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            if (name.equals(text(list.getAdapter().getView(i, null, list), R.id.tv_name))) return i;
        // Returning -1 lets count treat a missing community as zero slips instead of failing.
        return -1;
    }

    /** The yellow count on a statistics row, 0 without the row. */
    private static int count(ListView list, String name) {
        int i = position(list, name);
        // tv_count reads like "1张黄单"; stripping that suffix leaves "1", which parses to 1. A
        // missing row reads as 0, so a baseline can be taken before the community has any slips.
        return i < 0 ? 0 : Integer.parseInt(text(list.getAdapter().getView(i, null, list), R.id.tv_count).replace("张黄单", ""));
    }

    /**
     * Extras come as key, value pairs, so ("type", "yellow") becomes the string extra type=yellow;
     * an odd count makes extras[k + 1] run past the end and throw.
     */
    private static Intent intent(Class<?> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return i;
    }

    @Test
    public void aYellowSlipOpenedIsCountedListedAndOpensItsDetail() throws Exception {
        StubServer s = login();
        final YrStatisticsActivity stats = Robolectric.buildActivity(YrStatisticsActivity.class,
                intent(YrStatisticsActivity.class, "type", "yellow")).setup().get();
        assertEquals("黄单统计", text(stats, R.id.tv_title));
        // The loading dialog is captured right after setup so the wait follows this screen's first
        // load, not a later dialog.
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !loading.isShowing());
        final ListView list = stats.findViewById(R.id.lv_statisics);
        // The seed data may already hold slips for this row, so later checks expect exactly one
        // more than this baseline.
        final int before = count(list, "东方大厦");

        // Yesterday's unqualified collection at 东方大厦 (seed 9306), ticketed yellow through the notice screens.
        final Activity jobs = Robolectric.buildActivity(NotificationListActivity.class, intent(NotificationListActivity.class, "communityId", "403",
                "communityNo", "XQ403", "garbageType", "4", "communityType", "7", "date", LocalDate.now().minusDays(1).toString())
                .putExtra("informType", 1)).setup().get();
        // The history adapter exists only after the job list has loaded, and clicking open-order
        // earlier would have no job to act on.
        TestEnv.waitFor(() -> ((ListView) jobs.findViewById(R.id.lv_history)).getAdapter() != null);
        click(jobs, R.id.tv_open_order);
        final Activity form = Robolectric.buildActivity(Notification2Activity.class, shadowOf(jobs).getNextStartedActivity()).setup().get();
        // The community code appearing shows the form has loaded its data, which billing needs
        // before it can start the slip screen.
        TestEnv.waitFor(() -> "XQ403".equals(text(form, R.id.tv_encoding)));
        click(form, R.id.tv_billing);
        final Activity slip = Robolectric.buildActivity(SubmitNotification2Activity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        click(slip, R.id.tv_affirm);
        // The slip screen finishes only after its submit completes, so isFinishing marks the point
        // where the stub has stored the notice.
        TestEnv.waitFor(slip::isFinishing);
        // The newly opened notice is the last entry in the stored list; its dateTime and code are
        // compared below with what each screen shows.
        JSONObject opened = s.list("notificationYellowInforms").getJSONObject(s.list("notificationYellowInforms").size() - 1);
        // The first job id ties the slip to the seeded collection named in the comment above.
        assertEquals(9306, opened.getJSONArray("jobIds").getIntValue(0));

        // This month's statistics count it on 东方大厦's row, with its time as the latest.
        click(stats, R.id.tv_reset_filtrate);
        // Resetting the filter reloads this month's figures; the poll waits until the reload shows
        // the new slip as one more.
        TestEnv.waitFor(() -> count(list, "东方大厦") == before + 1);
        int at = position(list, "东方大厦");
        // The row's time is the dateTime of the slip just opened, because it is the newest for
        // this community.
        assertEquals(opened.getString("dateTime"), text(list.getAdapter().getView(at, null, list), R.id.tv_time));

        // The row opens the community's yellow slips of the month, newest first; the slip opens its detail.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        final YellowRedListActivity yl = Robolectric.buildActivity(YellowRedListActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        // In yellow mode the list labels its date column as the yellow-slip date.
        assertEquals("开黄单日期", text(yl, R.id.tv_status_name));
        final ListView slips = yl.findViewById(R.id.lv_list);
        // The list covers the same community and month as the row, so it holds the same before + 1
        // slips.
        TestEnv.waitFor(() -> slips.getAdapter() != null && slips.getAdapter().getCount() == before + 1);
        // Index 0 is the new slip because the list is newest first; the name joins community name
        // and dateTime with two spaces.
        assertEquals("东方大厦  " + opened.getString("dateTime"), text(slips.getAdapter().getView(0, null, slips), R.id.tv_name));
        slips.performItemClick(slips.getAdapter().getView(0, null, slips), 0, 0);
        Intent next = shadowOf(yl).getNextStartedActivity();
        assertEquals(YellowOrderListDetailActivity.class.getName(), next.getComponent().getClassName());
        final YellowOrderListDetailActivity d = Robolectric.buildActivity(YellowOrderListDetailActivity.class, next).setup().get();
        // The detail text begins with the stored code in brackets, which shows the right notice
        // was fetched.
        TestEnv.waitFor(() -> text(d, R.id.tv_content).startsWith("[编号:" + opened.getString("code") + "]"));
        assertEquals("XQ403", text(d, R.id.tv_encoding));
    }

    @Test
    public void yellowStatisticsForAPeriodCountByCommunityAndUnitType() throws Exception {
        // The server is not kept because this test reads only seeded notices.
        login();
        final YrStatisticsActivity stats = Robolectric.buildActivity(YrStatisticsActivity.class,
                intent(YrStatisticsActivity.class, "type", "yellow")).setup().get();
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !loading.isShowing());
        final ListView list = stats.findViewById(R.id.lv_statisics);
        // The date row opens the start picker; the first pickDate answers it, and the second
        // answers the end picker that follows.
        click(stats, R.id.ll_statistics_date);
        pickDate(2024, 5, 1);
        pickDate(2024, 5, 31);
        // Both chosen dates show on two lines in year/month/day form.
        assertEquals("2024/05/01\n2024/05/31", text(stats, R.id.tv_statistics_date));
        // May (seed notices): two yellow notices for 阳光小区 (residents), one for 翠竹苑 (a unit).
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 2 && count(list, "阳光小区") == 2);
        assertEquals(1, count(list, "翠竹苑"));
        // Each unit-type tally reads 1 for the two rows of the period.
        assertEquals("1", text(stats, R.id.tv_danwei_number));
        assertEquals("1", text(stats, R.id.tv_juming_number));
        // A row with two slips shows the later of their times.
        assertEquals("2024/05/12 10:05:00", text(list.getAdapter().getView(position(list, "阳光小区"), null, list), R.id.tv_time));

        // Units only.
        click(stats, R.id.rl_units);
        // Filtering to units drops the residents' community, leaving one row.
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("翠竹苑", text(row, R.id.tv_name));
        // The count text has the number followed by the 张黄单 suffix that count strips.
        assertEquals("1张黄单", text(row, R.id.tv_count));

        // A row opens the yellow list for its community and unit type.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(stats).getNextStartedActivity();
        assertEquals(YellowRedListActivity.class.getName(), next.getComponent().getClassName());
        // The list screen receives the community's parent id and the unit type as string extras,
        // and filters on them.
        assertEquals("22", next.getStringExtra("companyParentId"));
        assertEquals("1", next.getStringExtra("unitType"));
    }

    @Test
    public void anEndDateBeforeTheStartIsRefused() throws Exception {
        login();
        final YrStatisticsActivity stats = Robolectric.buildActivity(YrStatisticsActivity.class,
                intent(YrStatisticsActivity.class, "type", "red")).setup().get();
        assertEquals("红单统计", text(stats, R.id.tv_title));
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !loading.isShowing());
        click(stats, R.id.ll_statistics_date);
        pickDate(2024, 5, 20);
        // The second date is earlier than the first, so the range is refused.
        pickDate(2024, 5, 1);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // The date text stays empty, showing the refused range was not applied.
        assertEquals("", text(stats, R.id.tv_statistics_date));
    }

    @Test
    public void yellowNoticeDetailIsBuiltFromTheNoticeAndItsCommunity() throws Exception {
        StubServer s = login();
        // The expected sentence uses the seeded jobDate, so the test does not repeat that value.
        final String jobDate = s.find("notificationYellowInforms", "informId", "501").getString("jobDate");
        final YellowOrderListDetailActivity d = Robolectric.buildActivity(YellowOrderListDetailActivity.class,
                intent(YellowOrderListDetailActivity.class, "yellowInformId", "501", "communityId", "402")).setup().get();
        TestEnv.waitFor(() -> text(d, R.id.tv_content).startsWith("[编号:YT0501]"));
        assertTrue(text(d, R.id.tv_content).contains("本公司" + jobDate + "为贵单位"));
        assertEquals("XQ402", text(d, R.id.tv_encoding));
        assertEquals("3天", text(d, R.id.tv_time_limit));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_humid_garbage).getVisibility());
        // Only the humid section shows for this notice's garbage type; the dry section is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ll_dry_garbage).getVisibility());
        assertTrue(text(d, R.id.tv_street_name).contains("枫林街道街道协调，联系电话:021-64004444"));
        assertEquals("虹口绿化市容管理部门监督电话:021-62003333", text(d, R.id.tv_district_phone));
        // The collection history link is hidden when the detail is opened by ids; the bean-based
        // test below shows it can be clicked.
        assertEquals(View.GONE, d.findViewById(R.id.tv_collector_history).getVisibility());
    }

    @Test
    public void redNoticeDetailNamesItsEarlierYellowNotice() throws Exception {
        StubServer s = login();
        // A red notice quotes the date time of its earlier yellow notice, which is read here from
        // the seed.
        final String yellowTime = s.find("notificationYellowInforms", "informId", "502").getString("dateTime");
        final RedOrderListDetailActivity d = Robolectric.buildActivity(RedOrderListDetailActivity.class,
                intent(RedOrderListDetailActivity.class, "redInformId", "601", "communityId", "403", "yellowInformId", "502")).setup().get();
        TestEnv.waitFor(() -> text(d, R.id.tv_content).startsWith("[编号:RT0601]"));
        assertTrue(text(d, R.id.tv_content).contains("本公司" + yellowTime + "为贵单位"));
        assertTrue(text(d, R.id.tv_content).contains("发现所交付的可回收物未达到分类标准"));
        assertTrue(text(d, R.id.tv_content).contains("可提请城东街道协调,联系电话：021-65006666"));
        assertEquals("城西环卫公司", text(d, R.id.tv_company_name));
    }

    @Test
    public void aPointsRedSlipDetailShowsItsOwnCode() throws Exception {
        login();
        // 东方大厦收运点's red slip 3 follows its yellow slip 2, which names it.
        final RedOrderListDetailActivity d = Robolectric.buildActivity(RedOrderListDetailActivity.class,
                intent(RedOrderListDetailActivity.class, "redInformId", "3", "communityId", "403", "yellowInformId", "2")).setup().get();
        // The code shown is the red slip's own, not that of yellow slip 2.
        TestEnv.waitFor(() -> text(d, R.id.tv_content).startsWith("[编号:RD0001]"));
    }

    @Test
    public void aYellowIdIsNotARedNotice() throws Exception {
        login();
        // A yellow notice's id passed as redInformId matches no red notice.
        final RedOrderListDetailActivity d = Robolectric.buildActivity(RedOrderListDetailActivity.class,
                intent(RedOrderListDetailActivity.class, "redInformId", "501", "communityId", "402", "yellowInformId", "501")).setup().get();
        final Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting for loading to end means the empty text below is the result of the request, not
        // a load still in progress.
        TestEnv.waitFor(() -> !loading.isShowing());
        assertEquals("", text(d, R.id.tv_content));
    }

    @Test
    public void aNoticeOpensTheCollectionHistoryForAPickedDay() throws Exception {
        login();
        // A notice bean built locally is passed whole as the nftBean extra instead of ids.
        Notification2Bean notice = new Notification2Bean();
        notice.setGarbageType("1");
        notice.setCorrectionTime("3");
        notice.setCommunityNo("XQ-021");
        YellowOrderListDetailActivity d = Robolectric.buildActivity(YellowOrderListDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YellowOrderListDetailActivity.class).putExtra("nftBean", notice)).setup().get();
        // A correction time of "3" is shown with the day unit as "3天".
        assertEquals("3天", text(d, R.id.tv_time_limit));
        // With a bean-based notice the history link is present and starts the history screen.
        click(d, R.id.tv_collector_history);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(YellowRedStatisticalHistoryActivity.class.getName(), next.getComponent().getClassName());

        final YellowRedStatisticalHistoryActivity h = Robolectric.buildActivity(YellowRedStatisticalHistoryActivity.class, next).setup().get();
        assertEquals("收运历史", text(h, R.id.tv_title));
        // Today's list first, then the picked day's.
        final Dialog loading = ShadowDialog.getLatestDialog();
        // Today's list loads first; waiting for it to finish keeps that load apart from the picked
        // day's reload.
        TestEnv.waitFor(() -> !loading.isShowing());
        click(h, R.id.ll_clear_date);
        pickDate(2024, 5, 20);
        // A single date is shown in year/month/day form.
        assertEquals("2024/05/20", text(h, R.id.tv_clear_date));
        final ListView list = h.findViewById(R.id.lv_history);
        // The pattern allows dash or slash separators, so it matches either date format in the
        // data; the poll waits until row 0 belongs to the picked day.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && ((ClearHistoryBean.DataBean.JobInformationListBean)
                list.getAdapter().getItem(0)).getCleanDateTime().matches("2024[-/]05[-/]20.*"));
        // Every row, not only the first, must come from the picked day.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertTrue(((ClearHistoryBean.DataBean.JobInformationListBean) list.getAdapter().getItem(i)).getCleanDateTime().matches("2024[-/]05[-/]20.*"));
        // The empty-state image stays hidden while rows are present.
        assertEquals(View.GONE, h.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void dispatcherTasksListTheTruckPointsWithTheirNoticeState() throws Exception {
        login();
        // No extras are passed: the truck and its crew come from the logged-in session.
        final DispatcherTaskActivity t = Robolectric.buildActivity(DispatcherTaskActivity.class).setup().get();
        final ListView list = t.findViewById(R.id.lv_dispatcher_task);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        assertEquals("沪A12345", text(t, R.id.tv_plate_number));
        assertEquals("赵小红", text(t, R.id.tv_navigating_mate));
        assertEquals("阳光小区东门", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_point_name)).getText().toString());
        // Route points cannot be deleted.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.fl_delete).getVisibility());

        // A point opens its registration.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // A point passes its task type, truck id and list index, all as strings, to the
        // registration screen.
        Intent next = shadowOf(t).getNextStartedActivity();
        assertEquals(LinesCollectorRegActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("taskType", next.getStringExtra("type"));
        assertEquals("41", next.getStringExtra("truckId"));
        assertEquals("0", next.getStringExtra("position"));
        // The whole point is passed as a Serializable, carrying its notice state to the next
        // screen.
        LinesCollectorBean.DataBean.ListBean point = (LinesCollectorBean.DataBean.ListBean) next.getSerializableExtra("linesBean");
        assertEquals("已开红单", point.getOllectorStatus());
        LinesCollectorRegActivity reg = Robolectric.buildActivity(LinesCollectorRegActivity.class, next).setup().get();
        assertEquals("线路收运登记", text(reg, R.id.tv_title));
        assertEquals("阳光小区东门", text(reg, R.id.tv_point_name));
        // The registration screen shows the point's name and state from that bean without loading
        // anything.
        assertEquals("已开红单", text(reg, R.id.tv_status));
    }

    @Test
    public void addsATemporaryPointWithAPhotoThenDeletesIt() throws Exception {
        StubServer s = login();
        // The controller is kept so the test can later pause and resume the screen to make it
        // reload.
        ActivityController<DispatcherTaskActivity> tasks = Robolectric.buildActivity(DispatcherTaskActivity.class).setup();
        final DispatcherTaskActivity t = tasks.get();
        final ListView list = t.findViewById(R.id.lv_dispatcher_task);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        // Baseline row count; the added point should make it one more, and deleting it should
        // restore it.
        final int before = list.getAdapter().getCount();

        click(t, R.id.tv_add_task);
        Intent next = shadowOf(t).getNextStartedActivity();
        // The add screen receives the truck id that the new point is added under.
        assertEquals("41", next.getStringExtra("truckId"));
        final AddDispatcherTaskActivity add = Robolectric.buildActivity(AddDispatcherTaskActivity.class, next).setup().get();
        click(add, R.id.tv_submit);
        // Submitting with no address is refused with a toast, and nothing is stored.
        assertEquals("请输入收集点地址", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_address)).setText("城西街道民生路66号");
        // Two presses of this plus button bring et_zljts to 2.0, which is stored as
        // barrelageNumber; one press of the other button below gives packageNumber 1.0.
        click(add, R.id.tv_zljts_jia);
        click(add, R.id.tv_zljts_jia);
        click(add, R.id.tv_zljbs_jia);
        assertEquals("2.0", text(add, R.id.et_zljts));
        CollectionRegTest.choosePicture(add, R.id.iv_add_imamge);
        // The picture grid becomes visible once a picture has been added, which submit then
        // includes.
        TestEnv.waitFor(() -> add.findViewById(R.id.gv_picture).getVisibility() == View.VISIBLE);
        click(add, R.id.tv_submit);
        TestEnv.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = s.find("pickupPoints", "address", "城西街道民生路66号");
        // Points added here are stored with isTemporary set, unlike route points.
        assertTrue(saved.getBooleanValue("isTemporary"));
        // The collection record is linked to the new point through its id.
        JSONObject record = s.find("jobInformations", "pointId", saved.getString("id"));
        assertEquals(2.0f, record.getFloatValue("barrelageNumber"), 0);
        assertEquals(1.0f, record.getFloatValue("packageNumber"), 0);
        assertEquals(1, record.getJSONArray("pictureList").size());

        // Back on the task list, the new point shows and can be deleted.
        tasks.pause().resume();
        // The count grows only after the pause and resume, because the screen reloads its tasks on
        // resume.
        TestEnv.waitFor(() -> list.getAdapter().getCount() == before + 1);
        // The new point is appended, so it sits at index before.
        View row = list.getAdapter().getView(before, null, list);
        assertEquals("城西街道民生路66号", ((TextView) row.findViewById(R.id.tv_detail_address)).getText().toString());
        // Unlike route points, a temporary point's delete control works and opens a confirm
        // dialog.
        row.findViewById(R.id.fl_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's tv_photograph view is the button that confirms the delete.
        confirm.findViewById(R.id.tv_photograph).performClick();
        TestEnv.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestEnv.waitFor(() -> list.getAdapter().getCount() == before);
        // The stub no longer finds the point once the delete has gone through.
        assertNull(s.find("pickupPoints", "address", "城西街道民生路66号"));
    }
}
