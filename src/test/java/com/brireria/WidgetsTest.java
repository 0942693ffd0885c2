/*
 * Tests the photo selection sheet and four list adapters on their own under Robolectric. The two
 * sheet tests show PhotoSelectDialog over a ClearRegisterActivity through photoSheet() and press
 * one of its buttons. They then answer the intent the sheet started, as a picker or a camera
 * would, and check that the callback received the result and that the sheet was removed. The
 * adapter tests build one bean by hand, bind a single row and read its views. Two of them also
 * click inside the row to check what it writes back to the bean, to a listener or to a shared map.
 */
package com.brireria;

import static com.brireria.TestEnv.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.brireria.activity.ClearRegisterActivity;
import com.brireria.adapter.ExamineOneAdapter;
import com.brireria.adapter.ExpandableListViewAdapter;
import com.brireria.adapter.TestRefreshAdapter;
import com.brireria.adapter.YellowRedOrderAdapter;
import com.brireria.bean.CxbUnusualBean;
import com.brireria.bean.DailyMonthlyPaperBean;
import com.brireria.bean.RedDanBean;
import com.brireria.listener.SuperOnclickListener;
import com.brireria.widget.PhotoSelectDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void photoSheetHandsThePickedPictureToItsCallback() throws Exception {
        TestEnv.loginAs("tok-driver01");
        ClearRegisterActivity screen = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        final List<ImageFile> got = new ArrayList<>();
        DialogFragment sheet = photoSheet(screen, new ArrayList<Bitmap>(), got);
        // The photo button starts the image picker for a result from the host screen.
        sheet.getDialog().findViewById(R.id.btn_bottom_dialog_frag_photo).performClick();

        // The picker the sheet opened picks a picture file from the system picker and answers it.
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), toPicker.getComponent().getClassName());
        // A real 4x4 JPEG is written to the cache dir, so the picked file has a length to compare.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker is built from the very intent the sheet sent, and at setup it starts its own
        // request for a result, which is answered here with the file's Uri.
        ActivityController<ImagePickActivity> picker = Robolectric.buildActivity(ImagePickActivity.class, toPicker).setup();
        ShadowActivity pickerShadow = shadowOf(picker.get());
        pickerShadow.receiveResult(pickerShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are read only after it has received that Uri. They
        // are then forwarded to the host as the answer to toPicker, so the two receiveResult calls
        // must run in this order.
        shadowOf(screen).receiveResult(toPicker, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        // Idling the main looper runs the posted work, so the callback and the sheet's dismissal
        // have happened before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(1, got.size());
        // Comparing lengths checks that the callback's file carries the picked picture's bytes
        // without requiring the same path.
        assertEquals(photo.length(), new File(got.get(0).getPath()).length());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("bottomDialog"));
    }

    @Test
    public void photoSheetHandsTheCamerasPictureToItsCallback() {
        TestEnv.loginAs("tok-driver01");
        ClearRegisterActivity screen = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        final List<Bitmap> got = new ArrayList<>();
        // The camera button starts an ACTION_IMAGE_CAPTURE request from the host screen.
        photoSheet(screen, got, new ArrayList<ImageFile>()).getDialog().findViewById(R.id.btn_bottom_dialog_frag_camera).performClick();

        // A camera app answers ACTION_IMAGE_CAPTURE with a small picture as the "data" extra.
        Intent toCamera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ShadowLooper.idleMainLooper();

        // The list must hold that one picture and nothing else, so the callback ran once, for the
        // camera result only.
        assertEquals(Collections.singletonList(picture), got);
        // As with the picker, the sheet fragment is gone from the manager once it has delivered a
        // result.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("bottomDialog"));
    }

    /** Shows the photo sheet over the screen; its callback collects the camera's pictures and the picker's files. */
    private static DialogFragment photoSheet(ClearRegisterActivity screen, final List<Bitmap> pictures, final List<ImageFile> files) {
        // The callback is the only link back to the test: onResult collects camera pictures and
        // drops the path argument, and onFileResult collects the picker's files.
        PhotoSelectDialog.getInstance(new WeakReference<Activity>(screen), new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                pictures.add(bitmap);
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> fileList) {
                files.addAll(fileList);
            }
        }).show();
        // show() commits the fragment asynchronously, so the looper is idled before the fragment
        // is looked up by the tag bottomDialog.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("bottomDialog");
    }

    @Test
    public void testRefreshAdapterShowsBucketsUnqualifiedAndPassRate() {
        // The bean's three counts determine every derived figure checked below.
        DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean bean = new DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean();
        bean.setName("城西小区");
        bean.setDryGarbageCount(12);
        bean.setWetGarbageCount(8);
        bean.setUnQualifiedCount(3);
        List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> rows = new ArrayList<>();
        rows.add(bean);
        TestRefreshAdapter adapter = new TestRefreshAdapter(RuntimeEnvironment.getApplication());
        adapter.setDataList(rows);
        // The raw cast lets a plain ViewHolder be created and bound without naming the adapter's
        // own holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> any = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder holder = any.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        any.onBindViewHolder(holder, 0);
        assertEquals("城西小区", text(holder.itemView, R.id.tv_name));
        // Buckets are dry plus wet, 12 + 8 = 20, and the pass rate follows from the same counts as
        // (20 - 3) / 20 = 0.85, shown as 85%.
        assertEquals("20", text(holder.itemView, R.id.tv_bucket_number));
        assertEquals("3", text(holder.itemView, R.id.tv_unqualified));
        assertEquals("85%", text(holder.itemView, R.id.tv_percent_of_pass));
    }

    @Test
    public void examineOneAdapterShowsTheItemAndRecordsItsCheck() {
        CxbUnusualBean.ListBean item = new CxbUnusualBean.ListBean();
        item.setName("桶身清洁");
        List<CxbUnusualBean.ListBean> items = new ArrayList<>();
        items.add(item);
        final List<String> picked = new ArrayList<>();
        ExamineOneAdapter adapter = new ExamineOneAdapter(RuntimeEnvironment.getApplication(), new SuperOnclickListener() {
            @Override
            public void picOnclick(int position, String id) {
                picked.add(position + ":" + id);
            }
        });
        adapter.setData(items);
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("桶身清洁", text(row, R.id.tv_examine_name));
        // Marking abnormal sets the item's status to 2 and calls picOnclick with position 0 and id
        // "2", which the listener records as 0:2.
        row.findViewById(R.id.rbt_abnormality).performClick();
        assertEquals(2, item.getStatus());
        assertEquals("[0:2]", picked.toString());
    }

    @Test
    public void expandableAdapterShowsGroupAndChildAndSavesTheTickedChild() {
        CxbUnusualBean.ListBean group = new CxbUnusualBean.ListBean();
        group.setId(7);
        group.setName("垃圾房");
        CxbUnusualBean.ListBean.UnusualTwoListBean child = new CxbUnusualBean.ListBean.UnusualTwoListBean();
        child.setId(71);
        child.setName("地面有积水");
        CxbUnusualBean.ListBean.UnusualTwoListBean other = new CxbUnusualBean.ListBean.UnusualTwoListBean();
        other.setId(72);
        group.setUnusualTwoList(new ArrayList<>(Arrays.asList(child, other)));
        // No listener is passed; a ticked child is stored in the static mExamineSaveMap, keyed by
        // group id with the child id as value, here 7 to 71.
        ExpandableListViewAdapter adapter = new ExpandableListViewAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setDataList(new ArrayList<>(Collections.singletonList(group)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals("垃圾房", text(adapter.getGroupView(0, true, null, parent), R.id.tv_examine_name));
        CheckBox box = (CheckBox) adapter.getChildView(0, 0, true, null, parent).findViewById(R.id.cb_name);
        assertEquals("地面有积水", box.getText().toString());
        box.performClick();
        assertTrue(box.isChecked());
        assertEquals(Integer.valueOf(71), ExpandableListViewAdapter.mExamineSaveMap.get(7));
        // Ticking a second child and unticking the first keeps the group's entry for the second.
        adapter.getChildView(0, 1, true, null, parent).findViewById(R.id.cb_name).performClick();
        // The first box is clicked again only after the second child is ticked, so the untick
        // comes last.
        box.performClick();
        assertEquals(Integer.valueOf(72), ExpandableListViewAdapter.mExamineSaveMap.get(7));
    }

    @Test
    public void yellowRedOrderAdapterShowsCommunityNumberAndGarbageType() {
        RedDanBean.ListBean order = new RedDanBean.ListBean();
        order.setCommunityName("城西小区");
        order.setCommunityNo("CX001");
        order.setGarbageType("2");
        // The listener is null because the test makes no click.
        YellowRedOrderAdapter adapter = new YellowRedOrderAdapter(RuntimeEnvironment.getApplication(), null);
        adapter.setData(new ArrayList<>(Collections.singletonList(order)));
        View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals("城西小区", text(row, R.id.tv_inspection_name));
        // The community number is shown inside square brackets.
        assertEquals("[CX001]", text(row, R.id.tv_encoding));
        // Garbage type "2" selects image_khsw as the icon's background, read back through the
        // drawable's shadow as the resource it was created from.
        assertEquals(R.mipmap.image_khsw, shadowOf(row.findViewById(R.id.iv_garbage_type).getBackground()).getCreatedFromResId());
    }
}
