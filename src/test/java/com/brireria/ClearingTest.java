/*
 * Robolectric tests of the clearing registration screens, the history list and the daily and
 * monthly reports, run against the stub server that TestEnv.loginAs returns. The private helpers
 * replay what a user or another screen would do. pick answers a search screen with result code 2,
 * and garbageType turns the popup wheel. choosePicture feeds a real JPEG to the album's static
 * result callback, and dialogDate confirms the latest date dialog. Register tests count
 * jobInformations records before and after saving, so a refused save leaves the count unchanged, a
 * good one adds exactly one, and lastJob reads it back. field reads private screen state by
 * reflection where no view shows it.
 */
package com.brireria;

import static com.brireria.TestEnv.text;
import static com.brireria.TestEnv.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.ClearDetailActivity;
import com.brireria.activity.ClearHistoryActivity;
import com.brireria.activity.ClearRegister2Activity;
import com.brireria.activity.ClearRegisterActivity;
import com.brireria.activity.DailyMonthlyPaperActivity;
import com.brireria.activity.MonthStatisticsActivity;
import com.brireria.activity.PointLocationSearchActivity;
import com.brireria.activity.RegisterSearchActivity;
import com.brireria.activity.SearchActivity;
import com.brireria.utils.TimeDateUtils;
import com.brireria.view.WheelView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClearingTest {

    /**
     * Builds the screen with string extras given as key, value pairs and runs it to resumed.
     * start(X, "nowDate", "2024/05/28") puts one extra, and an odd number of strings fails on the
     * missing value.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks a view and lets the main looper run, as a tap would (ButterKnife's debounce re-arms there). */

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Clicks a row that opens a search screen and hands back its pick, as the search screens do (result code 2). */
    private static void pick(Activity a, int row, Class<?> search, int id, String name) {
        click(a, row);
        // Takes the intent the screen started for a result and checks that it went to the expected
        // search screen.
        Intent opened = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(search.getName(), opened.getComponent().getClassName());
        // receiveResult calls the screen's onActivityResult with the request code it used, result
        // code 2, an int id and a name.
        shadowOf(a).receiveResult(opened, 2, new Intent().putExtra("id", id).putExtra("name", name));
    }

    /** Opens the garbage-type wheel, turns it to the given item and confirms. */
    private static void garbageType(Activity a, int item) {
        click(a, R.id.rl_garbage_type);
        // The row's click opens a PopupWindow, and the application shadow returns the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.wheel)).setCenterItem(item);
        // The wheel is turned with setCenterItem before confirming, which bypasses touch handling.
        // In these tests item 0 shows 干垃圾 and is saved as garbageType 1, and item 2 is saved as 3.
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /** Hands the open album a picture the test made, as if it had been picked. */
    private static void choosePicture() throws Exception {
        // A real 40x30 JPEG on disk, so that whatever reads or uploads the path finds an image.
        File f = File.createTempFile("clear", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(f.getPath());
        ArrayList<AlbumFile> list = new ArrayList<>();
        list.add(file);
        // Calls the album's static result callback directly with the one-file list, so it must
        // come right after a click that opened the album.
        AlbumActivity.sResult.onAction(686, list);
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException; setAccessible lets private fields be read.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The register screens ask for location on resume; the user has granted it. */
    private static void grantLocation() {
        // Granted on the application shadow before setup, so the permissions are already held when
        // the screens resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static JSONObject lastJob(StubServer s) {
        JSONArray jobs = s.list("jobInformations");
        // The newest record is the list's last, so the list must not be empty.
        return jobs.getJSONObject(jobs.size() - 1);
    }

    private static void dialogDate(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so dialogDate(2024, 5, 28) sets 28 May.
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the date listener posted before the test reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Full path through ClearRegisterActivity: every pick, counts with one unqualified bucket, a
     * panorama photo, and an unqualified photo list in which one row is deleted before saving.
     */
    @Test
    public void registersAClearingWithPanoramaAndUnqualifiedPhotos() throws Exception {
        // Logging in with driver01's token also returns the stub server whose records are checked.
        StubServer s = TestEnv.loginAs("tok-driver01");
        grantLocation();
        ClearRegisterActivity a = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        assertEquals("调度任务", text(a, R.id.tv_title));
        pick(a, R.id.rl_operating_lines, RegisterSearchActivity.class, 1, "城西一号线");
        pick(a, R.id.rl_clear_dianwei, PointLocationSearchActivity.class, 12, "翠竹苑北门");
        pick(a, R.id.rl_plate_number, RegisterSearchActivity.class, 2, "沪A67890(12)");
        pick(a, R.id.rl_navigating_mate, SearchActivity.class, 8, "刘志强");
        pick(a, R.id.rl_following_personnel, SearchActivity.class, 204, "孙立");
        garbageType(a, 0);
        assertEquals("干垃圾", text(a, R.id.tv_garbage_type));
        // 6 buckets and 3 bags in total, 1 unqualified bucket and 0 unqualified bags.
        type(a, R.id.et_zlj_tongshu, "6");
        type(a, R.id.et_zlj_baoshu, "3");
        type(a, R.id.et_bhg_tongshu, "1");
        type(a, R.id.et_bhg_baoshu, "0");

        // The panorama slot opens the album; the wait ends once the private pic_id_one is no
        // longer empty, meaning the upload returned an id.
        click(a, R.id.iv_picture1);
        choosePicture();
        TestEnv.waitFor(() -> !"".equals(field(a, "pic_id_one")));
        // Adds the first row to the unqualified photo list.
        click(a, R.id.ll_add_clear_number);
        ListView photos = a.findViewById(R.id.lv_picture);
        // getView builds a fresh row view for position 0; clicking its picture opens the album for
        // that row, just as tapping the visible row would.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_picture).performClick();
        choosePicture();
        // The row's dataId is filled once its picture has an id from the stub server.
        TestEnv.waitFor(() -> a.pictureList.get(0).getDataId() != null);
        // A second row gets a photo, then the first row is deleted: only the second row's photo is sent.
        click(a, R.id.ll_add_clear_number);
        photos.getAdapter().getView(1, null, photos).findViewById(R.id.iv_picture).performClick();
        choosePicture();
        TestEnv.waitFor(() -> a.pictureList.get(1).getDataId() != null);
        // Deleting row 0 moves the second row's photo to index 0, which is why kept is read after
        // the delete.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.tv_delete).performClick();
        String kept = a.pictureList.get(0).getDataId();

        // Counted before saving, so exactly one new record shows a single submit.
        int before = s.list("jobInformations").size();
        click(a, R.id.tv_save);
        // Success is signalled by the 提交成功 toast, and the screen finishes.
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        assertEquals(before + 1, s.list("jobInformations").size());
        // Stored as every collection record is: pointId, time, buckets, isQualified, photo ids (panorama, unqualified).
        JSONObject job = lastJob(s);
        assertEquals("12", job.getString("pointId"));
        // The time starts with today's date in yyyy-MM-dd form.
        assertTrue(job.getString("time").startsWith(java.time.LocalDate.now().toString()));
        assertEquals("2", job.getString("vehicleId"));
        // Wheel item 0 was saved as garbageType 1.
        assertEquals("1", job.getString("garbageType"));
        assertEquals(6.0, job.getDoubleValue("barrelageNumber"), 0);
        assertEquals(1.0, job.getDoubleValue("unQualifiedBarrelageNumber"), 0);
        // With one unqualified bucket the record carries isQualified 0.
        assertEquals(0, job.getIntValue("isQualified"));
        // pictureList holds only the panorama id, and picture2List only the id of the row that
        // survived the delete.
        assertEquals(1, job.getJSONArray("pictureList").size());
        assertEquals(Collections.singletonList(kept), job.getJSONArray("picture2List").toJavaList(String.class));
        // 下次登记带出本次的点位和车辆
        ClearRegisterActivity next = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        // The names come back exactly as picked, vehicle suffix included.
        assertEquals("翠竹苑北门", text(next, R.id.tv_clear_dianwei));
        assertEquals("沪A67890(12)", text(next, R.id.tv_plate_number));
    }

    /**
     * The save is refused three times, adding nothing, before an empty unqualified count lets it
     * through.
     */
    @Test
    public void registerRefusesAMissingPointZeroBucketsAndUnqualifiedWithoutPhotosButTakesAnEmptyUnqualifiedCountAsZero() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        int before = s.list("jobInformations").size();
        grantLocation();
        ClearRegisterActivity a = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        // With nothing picked, the save stops at the point check first.
        click(a, R.id.tv_save);
        assertEquals("请选择收运点位", ShadowToast.getTextOfLatestToast());

        pick(a, R.id.rl_clear_dianwei, PointLocationSearchActivity.class, 11, "阳光小区东门");
        pick(a, R.id.rl_plate_number, RegisterSearchActivity.class, 1, "沪A12345(07)");
        pick(a, R.id.rl_navigating_mate, SearchActivity.class, 7, "张建国");
        pick(a, R.id.rl_following_personnel, SearchActivity.class, 201, "赵小红");
        garbageType(a, 2);
        // Zero buckets are refused even though 2 bags are typed.
        type(a, R.id.et_zlj_tongshu, "0");
        type(a, R.id.et_zlj_baoshu, "2");
        type(a, R.id.et_bhg_tongshu, "0");
        click(a, R.id.tv_save);
        assertEquals("总垃圾桶数不能为0哦", ShadowToast.getTextOfLatestToast());

        // With 4 buckets and 1 unqualified bucket, the missing unqualified photo is now what stops
        // the save.
        type(a, R.id.et_zlj_tongshu, "4");
        type(a, R.id.et_bhg_tongshu, "1");
        click(a, R.id.tv_save);
        assertEquals("请上传不合格垃圾照片", ShadowToast.getTextOfLatestToast());
        // None of the three refusals added a record.
        assertEquals(before, s.list("jobInformations").size());

        // An empty unqualified count is 0: no photo is asked for and the record is saved.
        type(a, R.id.et_bhg_tongshu, "");
        click(a, R.id.tv_save);
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, s.list("jobInformations").size());
        // The empty field was saved as 0.0.
        assertEquals(0.0, lastJob(s).getDoubleValue("unQualifiedBarrelageNumber"), 0);
    }

    /**
     * ClearRegister2Activity demands an unqualified photo before it saves, even though no
     * unqualified count is typed.
     */
    @Test
    public void register2NeedsAnUnqualifiedPhotoThenSubmits() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        grantLocation();
        ClearRegister2Activity a = Robolectric.buildActivity(ClearRegister2Activity.class).setup().get();
        pick(a, R.id.rl_clear_dianwei, PointLocationSearchActivity.class, 13, "城西农贸市场");
        pick(a, R.id.rl_plate_number, RegisterSearchActivity.class, 2, "沪A67890(12)");
        pick(a, R.id.rl_navigating_mate, SearchActivity.class, 8, "刘志强");
        pick(a, R.id.rl_following_personnel, SearchActivity.class, 205, "周红梅");
        // Wheel item 2 shows 湿垃圾(餐厨) and is saved as garbageType 3.
        garbageType(a, 2);
        assertEquals("湿垃圾(餐厨)", text(a, R.id.tv_garbage_type));
        type(a, R.id.et_zlj_tongshu, "5");
        type(a, R.id.et_zlj_baoshu, "1");
        click(a, R.id.tv_save);
        assertEquals("请上传不合格照片", ShadowToast.getTextOfLatestToast());

        // The add button opens the album; once the picture is in, the grid shows and the add
        // button hides.
        click(a, R.id.iv_add_imamge2);
        choosePicture();
        TestEnv.waitFor(() -> a.findViewById(R.id.gv_picture2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.iv_add_imamge2).getVisibility());
        click(a, R.id.tv_save);
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject job = lastJob(s);
        assertEquals("13", job.getString("pointId"));
        assertEquals("3", job.getString("garbageType"));
        assertEquals(5.0, job.getDoubleValue("barrelageNumber"), 0);
        // This screen sends no panorama, so pictureList is empty.
        assertEquals(0, job.getJSONArray("pictureList").size());
        // The photo id in picture2List is found among the stub's uploads, with a url under
        // /stubfiles/.
        assertTrue(s.find("uploads", "id", job.getJSONArray("picture2List").getString(0)).getString("url").contains("/stubfiles/"));
    }

    /**
     * On both register screens a location reading next to a known point fills in that point's name
     * and id.
     */
    @Test
    public void aLocationFixShowsTheNearestPointOnBothRegisterScreens() throws Exception {
        TestEnv.loginAs("tok-driver01");
        grantLocation();
        for (Class<? extends Activity> screen : new Class[] {ClearRegisterActivity.class, ClearRegister2Activity.class}) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            // The location is delivered only after the private locationBean field is non-null.
            TestEnv.waitFor(() -> field(a, "locationBean") != null);
            // The location client's answer: a fix beside 翠竹苑北门.
            AMapLocation fix = new AMapLocation("gps");
            // Error code 0 marks the AMap location as successful.
            fix.setErrorCode(0);
            fix.setLatitude(31.2301);
            fix.setLongitude(121.4301);
            ((AMapLocationListener) a).onLocationChanged(fix);
            // Each screen is itself the location listener and was handed the location directly;
            // its label is the point name followed by a non-empty part in parentheses, whose
            // content is not checked.
            assertTrue(text(a, R.id.tv_clear_dianwei).matches("翠竹苑北门\\(.+\\)"));
            // The chosen point's id is 12, held as an Integer.
            assertEquals(12, field(a, "pickupPointId"));
            // The name saved with the point is the matched point's.
            assertEquals("翠竹苑北门", field(a, "pickupPointName"));
        }
    }

    /**
     * History for 2024/05/28 lists three records, then narrows them by the unqualified filter and
     * by vehicle.
     */
    @Test
    public void historyListsTheDayAndFiltersByStateAndVehicle() throws Exception {
        TestEnv.loginAs("tok-driver01");
        // nowDate chooses the day shown, in yyyy/MM/dd form.
        ClearHistoryActivity a = start(ClearHistoryActivity.class, "nowDate", "2024/05/28");
        ListView list = a.findViewById(R.id.lv_history);
        // The list fills after the stub answers, hence the wait for an adapter with 3 rows.
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("收运历史", text(a, R.id.tv_title));
        // Header totals cover all of the day's records.
        assertEquals("22/11", text(a, R.id.tv_clear_number));
        assertEquals("3/1", text(a, R.id.tv_unqualification_number));

        // Tapping the unqualified total keeps only 2 records.
        click(a, R.id.rl_unqualification_number);
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 2);
        // Picking vehicle 3, 沪B24680, leaves one record, and the header totals follow the filter,
        // now 8/6.
        pick(a, R.id.ll_license_number, SearchActivity.class, 3, "沪B24680");
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("沪B24680", text(a, R.id.tv_license_number));
        assertEquals("8/6", text(a, R.id.tv_clear_number));

        // Clicking the remaining row opens ClearDetailActivity with the record's id 103 as a
        // string extra.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ClearDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
    }

    @Test
    public void historyOfADayWithoutRecordsShowsTheEmptyImage() throws Exception {
        TestEnv.loginAs("tok-driver01");
        // 2019/01/02 has no records in the stub, so the empty image shows and no adapter is ever
        // set on the list.
        ClearHistoryActivity a = start(ClearHistoryActivity.class, "nowDate", "2019/01/02");
        TestEnv.waitFor(() -> a.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(null, ((ListView) a.findViewById(R.id.lv_history)).getAdapter());
    }

    @Test
    public void dailyPaperForAPickedDateOpensAStreetsHistory() throws Exception {
        // Logs in through NotificationTest's helper rather than TestEnv.loginAs, since this test
        // reads no server records.
        NotificationTest.login("tok-driver01");
        // type "day" opens the daily report; the monthly tests pass "month".
        DailyMonthlyPaperActivity a = start(DailyMonthlyPaperActivity.class, "type", "day");
        assertEquals("收运日报", text(a, R.id.tv_title));
        // The street filter starts at 全部, all streets.
        assertEquals("全部", text(a, R.id.tv_street));
        TestEnv.waitFor(() -> text(a, R.id.tv_clear_number).contains(".")); // 当天的报表先到（其桶数随当天的登记而变）
        click(a, R.id.ll_clear_date);
        // Confirming 2024/05/28 reloads the report for that day; the same day reads 22/11 on the
        // history screen and 22.0/11.0 here.
        dialogDate(2024, 5, 28);
        assertEquals("2024/05/28", text(a, R.id.tv_clear_date));
        TestEnv.waitFor(() -> "22.0/11.0".equals(text(a, R.id.tv_clear_number)));
        assertEquals("3.0/1.0", text(a, R.id.tv_disqualification_number));
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        // Two street rows for that day.
        assertEquals(2, rv.getAdapter().getItemCount());

        // A holder is created and bound for position 1 directly, so no layout pass is needed to
        // read its views.
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(row, 1);
        assertEquals("北新街道", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("8/6", ((TextView) row.itemView.findViewById(R.id.tv_bucket_number)).getText().toString());
        assertEquals("75%", ((TextView) row.itemView.findViewById(R.id.tv_percent_of_pass)).getText().toString());
        // The row opens that street's history, passing its name and adminCompanyCode "2" as string
        // extras.
        row.itemView.performClick();
        Intent history = shadowOf(a).getNextStartedActivity();
        assertEquals(ClearHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("北新街道", history.getStringExtra("name"));
        assertEquals("2", history.getStringExtra("adminCompanyCode"));
    }

    @Test
    public void monthlyPaperRowOpensTheMonthsDailyStatistics() throws Exception {
        NotificationTest.login("tok-driver01");
        // 本月在北新街道的收运：种子里今天阳光花园南门的一次（105）
        DailyMonthlyPaperActivity a = start(DailyMonthlyPaperActivity.class, "type", "month");
        assertEquals("收运月报", text(a, R.id.tv_title));
        RecyclerView rv = a.findViewById(R.id.rv_recycler);
        TestEnv.waitFor(() -> rv.getAdapter() != null);
        // Binds each row into a new holder until 北新街道 turns up; if none matches, row is left on
        // the last row bound and the checks below fail.
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            row = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(row, i);
            if ("北新街道".equals(((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString())) break;
        }
        // This month's figure for 北新街道 reads 7/2.
        assertEquals("7/2", ((TextView) row.itemView.findViewById(R.id.tv_bucket_number)).getText().toString());
        row.itemView.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("adminCompanyCode"));

        // The intent the row started is reused to build MonthStatisticsActivity.
        MonthStatisticsActivity m = Robolectric.buildActivity(MonthStatisticsActivity.class, opened).setup().get();
        assertEquals("北新街道", text(m, R.id.tv_title));
        ListView days = m.findViewById(R.id.lv_statistics);
        TestEnv.waitFor(() -> days.getAdapter() != null);
        // One day row only, since the street's only record this month is today's.
        assertEquals(1, days.getAdapter().getCount());
        View day = days.getAdapter().getView(0, null, days);
        // The day is shown in getYearDate's yyyy年MM月dd日 form.
        assertEquals(TimeDateUtils.getYearDate(), ((TextView) day.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("7", ((TextView) day.findViewById(R.id.tv_bucket_number)).getText().toString());
        assertEquals("2", ((TextView) day.findViewById(R.id.tv_unqualified)).getText().toString());
        // The day's pass rate reads 71%.
        assertEquals("71%", ((TextView) day.findViewById(R.id.tv_percent_of_pass)).getText().toString());
    }

    @Test
    public void monthlyPaperRefusesAnEndDateBeforeItsStart() throws Exception {
        NotificationTest.login("tok-driver01");
        DailyMonthlyPaperActivity a = start(DailyMonthlyPaperActivity.class, "type", "month");
        // The range text is saved first, so the refusal can be checked as leaving it unchanged.
        String range = text(a, R.id.tv_clear_date);
        click(a, R.id.ll_clear_date);
        // 20 May is set as the start, then 1 May as the end, which is earlier.
        dialogDate(2024, 5, 20);
        dialogDate(2024, 5, 1);
        // The screen refuses with a toast and keeps its previous range.
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(range, text(a, R.id.tv_clear_date));
    }
}
