package com.brireria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brireria.activity.ClearRegisterActivity;
import com.brireria.adapter.TestRefreshAdapter;
import com.brireria.bean.DailyMonthlyPaperBean;
import com.brireria.widget.PhotoSelectDialog;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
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

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void photoSheetHandsThePickedPictureToItsCallback() throws Exception {
        TestEnv.loginAs("tok-driver01");
        ClearRegisterActivity screen = Robolectric.buildActivity(ClearRegisterActivity.class).setup().get();
        final List<ImageFile> got = new ArrayList<>();
        PhotoSelectDialog.getInstance(new WeakReference<Activity>(screen), new PhotoSelectDialog.OnPhotoSelectCallback() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
            }

            @Override
            public void onFileResult(ArrayList<ImageFile> fileList) {
                got.addAll(fileList);
            }
        }).show();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("bottomDialog");
        sheet.getDialog().findViewById(R.id.btn_bottom_dialog_frag_photo).performClick();

        // The picker the sheet opened picks a picture file from the system picker and answers it.
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), toPicker.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sheet.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<ImagePickActivity> picker = Robolectric.buildActivity(ImagePickActivity.class, toPicker).setup();
        ShadowActivity pickerShadow = shadowOf(picker.get());
        pickerShadow.receiveResult(pickerShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(screen).receiveResult(toPicker, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals(1, got.size());
        assertEquals(photo.length(), new File(got.get(0).getPath()).length());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("bottomDialog"));
    }

    @Test
    public void testRefreshAdapterShowsBucketsUnqualifiedAndPassRate() {
        DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean bean = new DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean();
        bean.setName("城西小区");
        bean.setDryGarbageCount(12);
        bean.setWetGarbageCount(8);
        bean.setUnQualifiedCount(3);
        List<DailyMonthlyPaperBean.DataBean.JobInformationReportModelBean> rows = new ArrayList<>();
        rows.add(bean);
        TestRefreshAdapter adapter = new TestRefreshAdapter(RuntimeEnvironment.getApplication());
        adapter.setDataList(rows);
        RecyclerView.Adapter<RecyclerView.ViewHolder> any = (RecyclerView.Adapter) adapter;
        RecyclerView.ViewHolder holder = any.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        any.onBindViewHolder(holder, 0);
        assertEquals("城西小区", text(holder.itemView, R.id.tv_name));
        assertEquals("20", text(holder.itemView, R.id.tv_bucket_number));
        assertEquals("3", text(holder.itemView, R.id.tv_unqualified));
        assertEquals("85%", text(holder.itemView, R.id.tv_percent_of_pass));
    }
}
