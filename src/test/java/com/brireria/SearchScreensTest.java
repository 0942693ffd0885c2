/*
 * Drives the app's pick-from-a-list screens and its clearing-record detail screen under
 * Robolectric, against the StubServer that TestEnv serves. Each test logs in with a token and
 * opens a screen through start with its extras. Lists and details arrive asynchronously, so it
 * then waits with TestEnv.waitFor before it types a word and presses search, reads rows or picks
 * one. pick checks what these screens hand back to their caller: result code 2, the screen
 * finishing, and the picked fields as intent extras. The detail tests cover the record's fields,
 * its picture grid opening LookOverImageActivity, and deleting a record on the server.
 */
package com.brireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brireria.activity.ClearDetailActivity;
import com.brireria.activity.LinesSearchActivity;
import com.brireria.activity.LookOverImageActivity;
import com.brireria.activity.PointLocationSearchActivity;
import com.brireria.activity.RegisterSearchActivity;
import com.brireria.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Extras come as alternating key and value. Integer and Double values are put typed, and every
     * other value is cast to String, so a Long throws ClassCastException and an odd number of
     * arguments throws ArrayIndexOutOfBoundsException at extras[i + 1]. For example,
     * start(SearchActivity.class, "type", 8, "name", "小区单位") puts int 8 under "type" and a string
     * under "name".
     */
    private static <T extends Activity> T start(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else if (extras[i + 1] instanceof Double) intent.putExtra((String) extras[i], (Double) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The row view is built afresh from the adapter with a null convertView, so it does not depend
     * on the ListView having laid out its children in the test. A textId the row lacks, or one
     * that is not a TextView, fails with an exception rather than an assertion.
     */
    private static String row(ListView list, int position, int textId) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(textId)).getText().toString();
    }

    /**
     * Only sets the word and presses ll_search; the filtered list arrives later, so every caller
     * follows with a waitFor on the adapter count.
     */
    private static void search(Activity activity, String word) {
        ((TextView) activity.findViewById(R.id.et_keyword)).setText(word);
        activity.findViewById(R.id.ll_search).performClick();
    }

    private static Intent pick(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // These screens answer with the literal result code 2, not Activity.RESULT_OK (-1), and
        // they finish within the same click, so the result can be read straight away.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    /**
     * Type 8, titled "小区单位", lists estates. Waiting for more than two rows lets the unfiltered
     * answer land before the search, so it cannot overwrite the three filtered rows. Picking row 1
     * hands back its id 23 and its name.
     */
    @Test
    public void searchFiltersByTheTypedWordAndHandsThePickBack() throws Exception {
        TestEnv.loginAs("tok-driver01");
        SearchActivity activity = start(SearchActivity.class, "type", 8, "name", "小区单位");
        ListView list = activity.findViewById(R.id.lv_result);
        assertEquals("小区单位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);

        search(activity, "阳光");
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("阳光花园", row(list, 1, R.id.tv_name));
        Intent result = pick(activity, list, 1);
        assertEquals(23, result.getIntExtra("id", 0));
        assertEquals("阳光花园", result.getStringExtra("name"));
    }

    @Test
    public void anEmptySearchWordListsAllAndBackingOutHandsNothing() throws Exception {
        TestEnv.loginAs("tok-driver01");
        SearchActivity activity = start(SearchActivity.class, "type", 9, "name", "驾驶人员");
        ListView list = activity.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null);
        search(activity, "刘");
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        search(activity, "  ");
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("张建国", row(list, 0, R.id.tv_name));

        activity.findViewById(R.id.fl_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void aWordMatchingNothingShowsTheEmptyImage() throws Exception {
        TestEnv.loginAs("tok-driver01");
        RegisterSearchActivity activity = start(RegisterSearchActivity.class, "type", 2, "name", "车牌号码");
        ListView list = activity.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        search(activity, "京");
        TestEnv.waitFor(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void searchWithAnExpiredTokenShowsTheEmptyImage() throws Exception {
        TestEnv.loginAs("tok-expired");
        SearchActivity activity = start(SearchActivity.class, "type", 7, "name", "街道乡镇");
        TestEnv.waitFor(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_result)).getAdapter().getCount());
    }

    @Test
    public void plateSearchHandsBackWhatTheRegistrationReads() throws Exception {
        TestEnv.loginAs("tok-driver01");
        RegisterSearchActivity activity = start(RegisterSearchActivity.class, "type", 2, "name", "车牌号码");
        ListView list = activity.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null); // the full list first, so that it cannot answer after the search
        search(activity, "678");
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        Intent result = pick(activity, list, 0);
        assertEquals(2, result.getIntExtra("id", 0));
        assertEquals("沪A67890(12)", result.getStringExtra("name"));
        assertEquals("沪A67890", result.getStringExtra("licensePlate"));
        assertEquals(2, result.getIntExtra("typeId", 0));
        assertEquals("厨余垃圾", result.getStringExtra("typeName"));
    }

    @Test
    public void linesOfTheVehiclesTypeAreListedAndThePickHandedBack() throws Exception {
        TestEnv.loginAs("tok-driver01");
        LinesSearchActivity activity = start(LinesSearchActivity.class, "type", 1, "typeId", "1", "name", "作业路线");
        ListView list = activity.findViewById(R.id.lv_result);
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("北新一号线", row(list, 1, R.id.tv_name));
        Intent result = pick(activity, list, 1);
        assertEquals(3, result.getIntExtra("id", 0));
        assertEquals("北新一号线", result.getStringExtra("name"));
        assertEquals("其他垃圾", result.getStringExtra("garbageTypeName"));
    }

    @Test
    public void pointsOfTheRouteComeNearestFirstWithTheirDistance() throws Exception {
        TestEnv.loginAs("tok-driver01");
        PointLocationSearchActivity activity = start(PointLocationSearchActivity.class,
                "lon", 121.431, "lat", 31.231, "routeId", "1");
        ListView list = activity.findViewById(R.id.lv_result);
        assertEquals("收运点位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TestEnv.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows name a point as "编号 名称", as the register screens read them.
        assertEquals("12 翠竹苑北门", row(list, 0, R.id.tv_name));
        assertTrue(row(list, 0, R.id.tv_distance).length() > 0);

        search(activity, "阳光");
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 1);
        Intent result = pick(activity, list, 0);
        assertEquals(11, result.getIntExtra("id", 0));
        assertEquals("11 阳光小区东门", result.getStringExtra("name"));
    }

    @Test
    public void clearDetailShowsTheRecordsFieldsAndPictures() throws Exception {
        TestEnv.loginAs("tok-driver01");
        ClearDetailActivity activity = start(ClearDetailActivity.class, "id", "1");
        AdapterView<?> grid = activity.findViewById(R.id.gv_picture);
        TestEnv.waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        String[][] shown = {{"2024-05-20 08:30", "" + R.id.tv_clear_time}, {"阳光小区东门", "" + R.id.tv_clear_dianwei},
                {"城西街道民生路12号", "" + R.id.tv_street}, {"沪A12345", "" + R.id.tv_license_number},
                {"城西环卫公司", "" + R.id.tv_zuoye_company}, {"张建国", "" + R.id.tv_navigating_mate},
                {"赵小红", "" + R.id.tv_genche_mate}, {"12", "" + R.id.tv_clear_number}, {"3", "" + R.id.tv_bao_number},
                {"1", "" + R.id.tv_bhg_number}, {"0", "" + R.id.tv_bhgbs_number}};
        for (String[] s : shown) {
            assertEquals(s[0], ((TextView) activity.findViewById(Integer.parseInt(s[1]))).getText().toString());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.tv_reset_filtrate).getVisibility());
    }

    @Test
    public void clearDetailOfAnUnknownRecordLeavesTheFieldsBlank() throws Exception {
        TestEnv.loginAs("tok-driver01");
        ClearDetailActivity activity = start(ClearDetailActivity.class, "id", "404");
        TestEnv.waitFor(() -> !((android.app.Dialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_clear_time)).getText().toString());
        assertNull(((AdapterView<?>) activity.findViewById(R.id.gv_picture)).getAdapter());
    }

    @Test
    public void aPictureOfTheRecordOpensFullSize() throws Exception {
        TestEnv.loginAs("tok-driver01");
        ClearDetailActivity detail = start(ClearDetailActivity.class, "id", "1");
        AdapterView<?> grid = detail.findViewById(R.id.gv_picture);
        TestEnv.waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookOverImageActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("pictureUrl").endsWith("/stubfiles/seed-job1-b.png"));
        LookOverImageActivity viewer = Robolectric.buildActivity(LookOverImageActivity.class, opened).setup().get();
        ImageView picture = viewer.findViewById(R.id.iv_picture);
        TestEnv.waitFor(() -> picture.getDrawable() != null);
        viewer.findViewById(R.id.fl_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theOperatorDeletesARecordFromItsDetail() throws Exception {
        // point01 (company type 4) may delete; the seed's record 2 is one no other test reads.
        StubServer server = NotificationTest.login("tok-point01");
        ClearDetailActivity activity = start(ClearDetailActivity.class, "id", "2");
        // The detail loads asynchronously; waiting for its point name makes sure the deletion acts
        // on a loaded record.
        TestEnv.waitFor(() -> "翠竹苑北门".equals(((TextView) activity.findViewById(R.id.tv_clear_dianwei)).getText().toString()));

        activity.findViewById(R.id.tv_reset_filtrate).performClick();
        // The dialog that tv_reset_filtrate opens confirms the deletion through its tv_photograph
        // view; the screen then finishes and toasts "删除成功".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph).performClick();
        TestEnv.waitFor(activity::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // find returns null once the record is gone from jobInformations, which shows the deletion
        // reached the server and not just the screen.
        assertNull(server.find("jobInformations", "id", "2"));
    }
}
