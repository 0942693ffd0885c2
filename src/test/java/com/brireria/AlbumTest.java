package com.brireria;

import static com.brireria.TestEnv.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import com.brireria.activity.LinesCollectorRegActivity;
import com.brireria.bean.LinesCollectorBean;
import com.yanzhenjie.album.ui.AlbumActivity;
import com.yanzhenjie.album.ui.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** Album's picker, opened from a collection registration screen's add-photo control. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private LinesCollectorRegActivity reg;

    /** Opens the registration screen as a line's point does (LinesCollectorActivity.pageJumps), taps add-photo and starts the album it asks for. */
    private ActivityController<AlbumActivity> openAlbum(int pointId) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LinesCollectorBean.DataBean.ListBean point = new LinesCollectorBean.DataBean.ListBean();
        point.setId(pointId);
        point.setPointName("长宁花园" + pointId);
        reg = Robolectric.buildActivity(LinesCollectorRegActivity.class, new Intent(RuntimeEnvironment.getApplication(), LinesCollectorRegActivity.class)
                .putExtra("linesBean", point).putExtra("truckId", "31").putExtra("position", "0")
                .putExtra("garbageType", "1").putExtra("garbageTypeName", "其他垃圾")).setup().get();
        click(reg, R.id.iv_add_qjImamge);
        Intent album = shadowOf(reg).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        ActivityController<AlbumActivity> picker = Robolectric.buildActivity(AlbumActivity.class, album).setup();
        // The media store is empty: the album shows its take-picture page.
        TestEnv.waitFor(() -> picker.get().findViewById(R.id.btn_camera_image) != null);
        return picker;
    }

    @Test
    public void aPictureTakenInTheAlbumIsTickedAndUploadedToTheSlot() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        int uploads = s.list("uploads").size();
        ActivityController<AlbumActivity> picker = openAlbum(1301);
        AlbumActivity album = picker.get();
        click(album, R.id.btn_camera_image);
        Intent camera = shadowOf(album).getNextStartedActivity();
        picker.pause().stop();

        // The test plays the camera app: it writes the picture to the output it was given and answers OK.
        ActivityController<CameraActivity> cam = Robolectric.buildActivity(CameraActivity.class, camera).setup();
        ShadowActivity.IntentForResult capture = shadowOf(cam.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external_files".length()));
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(cam.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(cam.get().isFinishing());
        picker.restart().resume();

        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        TestEnv.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertTrue(((CompoundButton) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_album_check)).isChecked());
        Toolbar bar = album.findViewById(R.id.toolbar);
        assertEquals("1/9", bar.getSubtitle().toString());

        bar.getMenu().performIdentifierAction(R.id.album_menu_finish, 0);
        TestEnv.waitFor(() -> reg.findViewById(R.id.gv_qjPicture).getVisibility() == View.VISIBLE);
        assertTrue(album.isFinishing());
        assertEquals(View.GONE, reg.findViewById(R.id.iv_add_qjImamge).getVisibility());
        assertEquals(uploads + 1, s.list("uploads").size());
    }

    @Test
    public void thePickersBackArrowCancelsAndTheScreenHasNoPicture() throws Exception {
        StubServer s = TestEnv.loginAs("tok-driver01");
        int uploads = s.list("uploads").size();
        AlbumActivity album = openAlbum(1302).get();
        Toolbar bar = album.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(album.isFinishing());
        assertEquals(View.VISIBLE, reg.findViewById(R.id.iv_add_qjImamge).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.gv_qjPicture).getVisibility());
        assertEquals(uploads, s.list("uploads").size());
    }
}
