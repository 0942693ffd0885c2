/*
 * Robolectric tests of the recycling screens, run as a logged-in driver with the static recovery
 * lists cleared before each test. Navigation is replayed by clicking a view, taking the intent the
 * shadow activity recorded through next or start, and building the target activity from that
 * intent, so screens chain as they would on a device. The form helpers pick an address by pressing
 * keys on the dialog's NumberPicker wheels. They also run the real classification screen and feed
 * its result back through receiveResult. Outcomes are checked through toasts, adapter rows,
 * laid-out list children and the last record in one of TestEnv.server()'s data lists.
 */
package com.brireria;

import static com.brireria.TestEnv.text;
import static com.brireria.TestEnv.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brireria.activity.AddClearInSituRecoveryActivity;
import com.brireria.activity.AddEvaluateActivity;
import com.brireria.activity.AddInSituRecoveryActivity;
import com.brireria.activity.AppointmentVisitActivity;
import com.brireria.activity.CleaningRecyclingActivity;
import com.brireria.activity.CollectorRecyclingActivity;
import com.brireria.activity.ClearInSituRecoveryActivity;
import com.brireria.activity.ClearInSituRecoveryDetailActivity;
import com.brireria.activity.GuidingPriceActivity;
import com.brireria.activity.GuidingPriceDetailActivity;
import com.brireria.activity.InSituRecoveryActivity;
import com.brireria.activity.LookOverImageActivity;
import com.brireria.activity.InSituRecoveryDetailActivity;
import com.brireria.activity.OrderReceivingActivity;
import com.brireria.activity.RecyclingAffirmActivity;
import com.brireria.activity.RecyclingAppointmentActivity;
import com.brireria.activity.RecyclingClassificationActivity;
import com.brireria.activity.RecyclingEvaluateActivity;
import com.brireria.activity.RecyclingPlanActivity;
import com.brireria.activity.RushOrderActivity;
import com.brireria.activity.UploadGuidingPriceActivity;
import com.brireria.activity.VisitRecycleActivity;
import com.brireria.utils.LocalUser;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecyclingTest {

    @Before
    public void login() {
        TestEnv.loginAs("tok-driver01");
        // These lists are static, so they outlive the activity that filled them. Clearing both
        // before each test keeps entries added by earlier tests out of the row counts and the
        // duplicate check asserted here.
        AddInSituRecoveryActivity.recoveryBeanList.clear();
        AddClearInSituRecoveryActivity.recoveryBeanList.clear();
    }

    @Test
    public void addsAnInSituRecoveryAndSeesItListedAndInDetail() throws Exception {
        CleaningRecyclingActivity home = Robolectric.buildActivity(CleaningRecyclingActivity.class).setup().get();
        click(home, R.id.iv_xchs);
        // A controller is kept rather than the activity, so the list can later be paused and
        // resumed to make it reload.
        ActivityController<InSituRecoveryActivity> list = next(home, InSituRecoveryActivity.class);
        ListView lv = list.get().findViewById(R.id.lv_recovery);
        TestEnv.waitFor(() -> lv.getAdapter() != null);
        // The starting data holds exactly one in-situ recovery record for this login.
        assertEquals(1, lv.getAdapter().getCount());

        click(list.get(), R.id.tv_new_add);
        AddInSituRecoveryActivity add = start(list.get(), AddInSituRecoveryActivity.class);
        fillAndSubmit(add, "赵大爷");
        // The submit is asynchronous, so success is judged by the toast it ends with, not by the
        // state right after the click.
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        // The address wheels store codes for city, district and street. They are joined with
        // spaces here so one comparison checks all three against the picks made by pickAddress.
        JSONObject saved = last("recyclingRecords");
        assertEquals("幸福小区5号楼", saved.getString("address"));
        assertEquals("310100 310117 310117003", saved.getString("city") + " " + saved.getString("district") + " " + saved.getString("street"));
        assertEquals("8", saved.getJSONArray("recyclingRecord_Detail").getJSONObject(0).getString("weight"));

        // The list is expected to reload on resume. Cycling the controller triggers that, and the
        // new record is expected at row 0, above the one it started with.
        list.pause().resume();
        TestEnv.waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("赵大爷  13911112222", text(row, R.id.tv_customer_name));
        assertEquals("上海市松江区方松街道幸福小区5号楼", text(row, R.id.tv_address));
        lv.performItemClick(row, 0, 0);
        InSituRecoveryDetailActivity detail = start(list.get(), InSituRecoveryDetailActivity.class);
        // The detail screen loads its record asynchronously, so the client name is polled before
        // the other fields are read.
        TestEnv.waitFor(() -> "赵大爷".equals(text(detail.getWindow().getDecorView(), R.id.tv_client_name)));
        assertEquals(saved.getString("orderNo"), text(detail.getWindow().getDecorView(), R.id.tv_order_number));
        assertEquals("上海市松江区方松街道幸福小区5号楼", text(detail.getWindow().getDecorView(), R.id.tv_smaddress));
        assertEquals("张建国", text(detail.getWindow().getDecorView(), R.id.tv_cleaning));
        ListView items = detail.findViewById(R.id.lv_detail);
        // Item names are shown as subcategory, hyphen, category, the same form fillAndSubmit
        // checks on the add screen.
        assertEquals("废铁-废金属", text(items.getAdapter().getView(0, null, items), R.id.tv_name));
    }

    @Test
    public void addsAClearingRecoveryAndSeesItListedAndInDetail() throws Exception {
        CollectorRecyclingActivity home = Robolectric.buildActivity(CollectorRecyclingActivity.class).setup().get();
        click(home, R.id.iv_xchs);
        ActivityController<ClearInSituRecoveryActivity> list = next(home, ClearInSituRecoveryActivity.class);
        ListView lv = list.get().findViewById(R.id.lv_recovery);
        TestEnv.waitFor(() -> lv.getAdapter() != null);
        // This start count is not fixed by the test, so it is read first and the reload is checked
        // against before + 1.
        int before = lv.getAdapter().getCount();

        click(list.get(), R.id.tv_new_add);
        AddClearInSituRecoveryActivity add = start(list.get(), AddClearInSituRecoveryActivity.class);
        fillAndSubmit(add, "周老板");
        TestEnv.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13911112222", last("recyclingCoRecords").getString("customerPhoneNo"));
        assertEquals("310117003", last("recyclingCoRecords").getString("street"));

        list.pause().resume();
        TestEnv.waitFor(() -> lv.getAdapter().getCount() == before + 1);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        ClearInSituRecoveryDetailActivity detail = start(list.get(), ClearInSituRecoveryDetailActivity.class);
        TestEnv.waitFor(() -> "上海市松江区方松街道幸福小区5号楼".equals(text(detail.getWindow().getDecorView(), R.id.tv_smaddress)));
        assertEquals("13800000101", text(detail.getWindow().getDecorView(), R.id.tv_contact_number));
        ListView items = detail.findViewById(R.id.lv_detail);
        // The amount of 12 typed in fillAndSubmit comes back with the 元 suffix appended.
        assertEquals("12元", text(items.getAdapter().getView(0, null, items), R.id.tv_amount));
    }

    @Test
    public void addRecoveryRefusesMissingFieldsDuplicateTypesAndEmptyWeights() throws Exception {
        // Counted first so the last line can prove that none of the refused submits reached the
        // server.
        int stored = TestEnv.server().list("recyclingRecords").size();
        AddInSituRecoveryActivity add = Robolectric.buildActivity(AddInSituRecoveryActivity.class).setup().get();
        // With nothing filled in, the address is the first field checked.
        click(add, R.id.tv_submit);
        assertEquals("请选择上门地址", ShadowToast.getTextOfLatestToast());
        fillFields(add, "赵大爷");
        ((EditText) add.findViewById(R.id.et_customer_name)).setText(" ");
        click(add, R.id.tv_submit);
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_customer_name)).setText("赵大爷");
        click(add, R.id.tv_submit);
        // Address and name now pass, so the missing recycling type is the next refusal.
        assertEquals("请添加回收类型", ShadowToast.getTextOfLatestToast());

        pickType(add);
        // The same subcategory picked a second time is refused with a toast, and the list stays at
        // one row.
        pickType(add);
        assertEquals("该回收类型已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ListView) add.findViewById(R.id.lv_recovery_type)).getAdapter().getCount());
        click(add, R.id.tv_submit);
        // pickType adds a row without typing a weight, so the submit stops at the weight check.
        assertEquals("请检查回收重量是否为空", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, TestEnv.server().list("recyclingRecords").size());
    }

    @Test
    public void eachRecyclingHomeTileOpensTheScreenOfItsName() {
        CleaningRecyclingActivity cleaning = Robolectric.buildActivity(CleaningRecyclingActivity.class).setup().get();
        opens(cleaning, R.id.iv_hsfl, RecyclingClassificationActivity.class);
        opens(cleaning, R.id.iv_wyjd, OrderReceivingActivity.class);
        opens(cleaning, R.id.iv_hsjh, RecyclingPlanActivity.class);
        opens(cleaning, R.id.iv_hsyy, RecyclingAppointmentActivity.class);
        CollectorRecyclingActivity collector = Robolectric.buildActivity(CollectorRecyclingActivity.class).setup().get();
        opens(collector, R.id.iv_hsfl, RecyclingClassificationActivity.class);
        opens(collector, R.id.iv_hsjh, RecyclingPlanActivity.class);
        opens(collector, R.id.iv_hspj, RecyclingEvaluateActivity.class);
        opens(collector, R.id.iv_hsqr, RecyclingAffirmActivity.class);
    }

    @Test
    public void searchingTheRecoveryListKeepsOnlyMatchingRecords() throws Exception {
        InSituRecoveryActivity list = Robolectric.buildActivity(InSituRecoveryActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_recovery);
        TestEnv.waitFor(() -> lv.getAdapter() != null);
        ((EditText) list.findViewById(R.id.et_keyword)).setText("没有这个客户");
        click(list, R.id.ll_search);
        TestEnv.waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_empty).getVisibility());
        ((EditText) list.findViewById(R.id.et_keyword)).setText("陈阿姨");
        click(list, R.id.ll_search);
        TestEnv.waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void aReloadRefusedForAnUnknownSessionEmptiesTheRecoveryListItShows() throws Exception {
        CleaningRecyclingActivity home = Robolectric.buildActivity(CleaningRecyclingActivity.class).setup().get();
        click(home, R.id.iv_xchs);
        InSituRecoveryActivity list = start(home, InSituRecoveryActivity.class);
        ListView lv = list.findViewById(R.id.lv_recovery);
        TestEnv.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        // getChildCount counts row views the list has laid out, not adapter items, so the list is
        // laid out before each count.
        layOut(lv);
        assertEquals(1, lv.getChildCount());

        // The search button reloads with this token, which the server does not know. The test
        // expects the adapter to end up empty rather than keep the old records.
        LocalUser.getInstance().setToken("tok-expired");
        click(list, R.id.ll_search);
        TestEnv.waitFor(() -> lv.getAdapter().getCount() == 0);
        layOut(lv);
        assertEquals("rows still shown for records no longer in the list", 0, lv.getChildCount());
    }

    @Test
    public void touchingTheAmountThenTheWeightOfARowKeepsFocusOnTheWeight() throws Exception {
        AddInSituRecoveryActivity add = Robolectric.buildActivity(AddInSituRecoveryActivity.class).setup().get();
        // pickType leaves one row in the type list, whose amount and weight fields are tapped in
        // turn.
        pickType(add);
        ListView types = add.findViewById(R.id.lv_recovery_type);
        layOut(types);
        View row = types.getChildAt(0);
        EditText amount = row.findViewById(R.id.et_amount);
        EditText weight = row.findViewById(R.id.et_weight);
        // Real touch events are used instead of requestFocus, so the row's own touch handling
        // decides where focus goes.
        tap(amount);
        tap(weight);
        assertTrue(weight.isFocused());

        // The row is bound again, as the list does when it hands a recycled row back to its adapter.
        assertEquals(row, types.getAdapter().getView(0, row, types));
        assertTrue("the weight field keeps focus once the row is bound again", weight.isFocused());
        assertFalse(amount.isFocused());
    }

    @Test
    public void uploadsAGuidingPriceAndOpensItsPicture() throws Exception {
        CleaningRecyclingActivity home = Robolectric.buildActivity(CleaningRecyclingActivity.class).setup().get();
        click(home, R.id.iv_zdjg);
        GuidingPriceActivity prices = start(home, GuidingPriceActivity.class);
        ListView lv = prices.findViewById(R.id.lv_price);
        TestEnv.waitFor(() -> lv.getAdapter() != null);
        int before = lv.getAdapter().getCount();

        click(prices, R.id.tv_uploading);
        UploadGuidingPriceActivity up = start(prices, UploadGuidingPriceActivity.class);
        ((EditText) up.findViewById(R.id.et_title)).setText("6月废纸指导价");
        // Goes through the picture chooser helper shared with CollectionRegTest, so the upload
        // carries one picture.
        CollectionRegTest.choosePicture(up, R.id.tv_add_picture);
        click(up, R.id.tv_submit);
        TestEnv.waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(up.isFinishing());
        // The stored record keeps its pictures as an array, and one entry is expected for the one
        // picture chosen.
        assertEquals(1, last("recyclingPriceGuidances").getJSONArray("pictures").size());

        // The list loads once, when it opens.
        GuidingPriceActivity again = Robolectric.buildActivity(GuidingPriceActivity.class).setup().get();
        ListView lv2 = again.findViewById(R.id.lv_price);
        // A new screen is built because the list loads only when it opens. Its count must be one
        // more than before the upload.
        TestEnv.waitFor(() -> lv2.getAdapter() != null && lv2.getAdapter().getCount() == before + 1);
        View row = lv2.getAdapter().getView(0, null, lv2);
        assertEquals("6月废纸指导价", text(row, R.id.tv_price_title));
        lv2.performItemClick(row, 0, 0);
        GuidingPriceDetailActivity detail = start(again, GuidingPriceDetailActivity.class);
        GridView grid = detail.findViewById(R.id.gv_picture);
        TestEnv.waitFor(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());
        // The grid's item click does not need the item view, so null is passed. The started intent
        // must carry the picture URL served under the stub file path.
        grid.performItemClick(null, 0, 0);
        Intent look = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookOverImageActivity.class.getName(), look.getComponent().getClassName());
        assertTrue(look.getStringExtra("pictureUrl").contains("/stubfiles/"));
    }

    @Test
    public void uploadingAGuidingPriceNeedsATitleAndAPicture() throws Exception {
        int stored = TestEnv.server().list("recyclingPriceGuidances").size();
        UploadGuidingPriceActivity up = Robolectric.buildActivity(UploadGuidingPriceActivity.class).setup().get();
        click(up, R.id.tv_submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) up.findViewById(R.id.et_title)).setText("6月废纸指导价");
        click(up, R.id.tv_submit);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, TestEnv.server().list("recyclingPriceGuidances").size());
    }

    @Test
    public void receivingOrdersRushesOnTheFirstTabVisitsOnTheSecondAndNotWhenExpired() {
        OrderReceivingActivity a = Robolectric.buildActivity(OrderReceivingActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_order);
        // No wait is needed: the six rows are present as soon as setup returns.
        assertEquals(6, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        RushOrderActivity rush = start(a, RushOrderActivity.class);
        // The order opened from the first tab shows the rush-order title.
        assertEquals("抢单", text(rush.getWindow().getDecorView(), R.id.tv_title));

        ((RadioGroup) a.findViewById(R.id.rg_order_receiving)).check(R.id.rb_yiorder);
        // Checking the second tab moves the indicator, shows view_two and hides view_one while
        // keeping its space. Rows then show the visit status and open the visit screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_two).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.view_one).getVisibility());
        assertEquals("上门回收", text(lv.getAdapter().getView(0, null, lv), R.id.tv_status));
        lv.performItemClick(null, 0, 0);
        VisitRecycleActivity visit = start(a, VisitRecycleActivity.class);
        click(visit, R.id.fl_back);
        assertTrue(visit.isFinishing());

        ((RadioGroup) a.findViewById(R.id.rg_order_receiving)).check(R.id.rb_have_expired);
        lv.performItemClick(null, 0, 0);
        // start consumed the earlier intents, so null here means the click on the expired tab
        // started nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void affirmingAnAppointmentOpensTheVisitOnTheAffirmedTab() {
        RecyclingAffirmActivity a = Robolectric.buildActivity(RecyclingAffirmActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_affirm);
        // The pending tab is shown first, and switching tabs changes the status text of the same
        // first row.
        assertEquals("待确认", text(lv.getAdapter().getView(0, null, lv), R.id.tv_status));
        ((RadioGroup) a.findViewById(R.id.rg_recycling_affirm)).check(R.id.rb_yi_affirm);
        assertEquals("已确认", text(lv.getAdapter().getView(0, null, lv), R.id.tv_status));
        lv.performItemClick(null, 0, 0);
        start(a, VisitRecycleActivity.class);
        ((RadioGroup) a.findViewById(R.id.rg_recycling_affirm)).check(R.id.rb_have_expired);
        lv.performItemClick(null, 0, 0);
        // As with orders, a row on the expired tab starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void appointmentTabsOnlyMoveTheIndicatorAndRowsOpenTheOrder() {
        RecyclingAppointmentActivity a = Robolectric.buildActivity(RecyclingAppointmentActivity.class).setup().get();
        ((RadioGroup) a.findViewById(R.id.rg_recycling_appointment)).check(R.id.rb_comment);
        // Only the indicator is checked after the tab change. The row click is then expected to
        // open the rush-order screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_three).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.view_one).getVisibility());
        ListView lv = a.findViewById(R.id.lv_appointment);
        lv.performItemClick(null, 0, 0);
        start(a, RushOrderActivity.class);

        AppointmentVisitActivity visit = Robolectric.buildActivity(AppointmentVisitActivity.class).setup().get();
        assertEquals("预约上门", text(visit.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void evaluatingAVisitOpensTheEvaluation() {
        RecyclingEvaluateActivity a = Robolectric.buildActivity(RecyclingEvaluateActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_evaluate);
        // The evaluate button is clicked on a freshly bound row, so its listener must be attached
        // in getView, not by the list's item click.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.tv_evaluate).performClick();
        AddEvaluateActivity evaluate = start(a, AddEvaluateActivity.class);
        assertEquals("评价", text(evaluate.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void recyclingPlansAreListedByDate() {
        RecyclingPlanActivity a = Robolectric.buildActivity(RecyclingPlanActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_plan);
        // Eight plan rows are expected, with the first and last checked by their shown times and
        // row 3 by its content.
        assertEquals(8, lv.getAdapter().getCount());
        assertEquals("2019/05/10", text(lv.getAdapter().getView(0, null, lv), R.id.tv_time));
        assertEquals("我是多数据模块第三个数据", text(lv.getAdapter().getView(3, null, lv), R.id.tv_content));
        assertEquals("2019/06/20", text(lv.getAdapter().getView(7, null, lv), R.id.tv_time));
    }

    /** Fills the form, picks 废铁 on the real classification screen, types weight and amount, submits. */
    private static void fillAndSubmit(Activity add, String customer) throws Exception {
        fillFields(add, customer);
        pickType(add);
        // A second pick would be refused as a duplicate, so exactly one row is expected here.
        assertEquals(1, ((ListView) add.findViewById(R.id.lv_recovery_type)).getAdapter().getCount());
        ListView types = add.findViewById(R.id.lv_recovery_type);
        // Weight and amount are typed into a row built here, outside the list's layout. The later
        // check that the saved weight is "8" shows this text still reaches the submitted record.
        View row = types.getAdapter().getView(0, null, types);
        assertEquals("废铁-废金属", text(row, R.id.tv_name));
        ((EditText) row.findViewById(R.id.et_weight)).setText("8");
        ((EditText) row.findViewById(R.id.et_amount)).setText("12");
        click(add, R.id.tv_submit);
    }

    /**
     * Fills the address and the three text fields but picks no type, so a caller can stop short of
     * a type, as the refusal test does.
     */
    private static void fillFields(Activity add, String customer) throws Exception {
        pickAddress(add);
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("幸福小区5号楼");
        ((EditText) add.findViewById(R.id.et_customer_name)).setText(customer);
        ((EditText) add.findViewById(R.id.et_contact_number)).setText("13911112222");
    }

    /** Picks 上海市 松江区 方松街道 on the 上门地址 wheels: the district wheel turned once, then the street wheel twice. */
    private static void pickAddress(Activity add) {
        click(add, R.id.rl_visit_address);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // The wheels are found by position: the view at index 1 in the group holding the dialog's
        // positive button holds the wheels. Index 0 in that row is left unturned, index 1 is the
        // district and index 2 is the street.
        ViewGroup row = (ViewGroup) ((ViewGroup) wheels.findViewById(android.R.id.button1).getParent()).getChildAt(1);
        turn((NumberPicker) row.getChildAt(1), 1);
        turn((NumberPicker) row.getChildAt(2), 2);
        // android.R.id.button1 is the dialog's positive button, which writes the picked names into
        // tv_visit_address.
        wheels.findViewById(android.R.id.button1).performClick();
        assertEquals("上海市松江区方松街道", text(add, R.id.tv_visit_address));
    }

    /** Turns a wheel down as the D-pad does, running the scroll each press starts frame by frame. */
    private static void turn(NumberPicker wheel, int steps) {
        for (int i = 0; i < steps; i++) {
            // Each press is a down and an up of the D-pad key, which makes NumberPicker start a
            // scroll to the next value.
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            // Twenty frames of 50 ms give each press one second of main-looper time. computeScroll
            // is called by hand because no drawing pass runs it, and the scroll must finish before
            // the next press.
            for (int frame = 0; frame < 20; frame++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                wheel.computeScroll();
            }
        }
    }

    /** Opens the classification screen from the add screen, picks 废铁 there and hands its result back. */
    private static void pickType(Activity add) throws Exception {
        click(add, R.id.ll_add_recycling_type);
        // Pops the request the add screen made. Its intent both starts the classification screen
        // and identifies the request when the result is handed back.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        RecyclingClassificationActivity pick = Robolectric.buildActivity(RecyclingClassificationActivity.class, started.intent).setup().get();
        ListView classes = pick.findViewById(R.id.lv_classes);
        TestEnv.waitFor(() -> classes.getAdapter() != null);
        ((LinearLayout) classes.getAdapter().getView(2, null, classes).findViewById(R.id.ll_sub)).getChildAt(1).performClick();
        // receiveResult matches started.intent to the recorded request code and calls the add
        // screen's onActivityResult with what the classification screen finished with.
        shadowOf(add).receiveResult(started.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Measures and lays out a list at a phone's size, as the next frame would. */
    private static void layOut(ListView lv) {
        // Both specs are EXACTLY, so the list takes 480 by 800 regardless of its layout params and
        // lays out as many rows as fit.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 800);
    }

    /** A finger tap on a field: down, then up at the same place. */
    private static void tap(View field) {
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, with the up 50 ms later at the same point (5, 5), so
        // the view treats them as a tap rather than a long press or a drag.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs what the touch posted to the main looper, such as the click and focus changes,
        // before the caller checks focus.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a home tile and starts the screen it asked for, checking it is {@code type}. */
    private static void opens(Activity home, int tile, Class<? extends Activity> type) {
        click(home, tile);
        next(home, type);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        return next(from, type).get();
    }

    /** Starts the screen that {@code from} asked for, checking it is {@code type}. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns. A null result, when nothing was
        // started, makes the next line throw.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the new activity through create, start and resume, so its first load has
        // already been requested when this returns.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** ButterKnife's debouncing listener takes one click per main-looper pass, so the looper runs after it. */

    private static JSONObject last(String list) {
        // Reads the fake server's in-memory data directly, so the check sees what the screen
        // posted, not what a list screen shows.
        JSONArray a = TestEnv.server().data.getJSONArray(list);
        // Takes the most recently appended record. An empty list would give index -1, so callers
        // read only after a successful submit.
        return a.getJSONObject(a.size() - 1);
    }
}
