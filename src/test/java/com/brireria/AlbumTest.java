/*
 * Robolectric tests for the album picker that the line registration screen opens for its photo
 * slot. They check what the picker shows and what the screen does with its answer. openAlbum walks
 * from home to that screen and leaves lines and reg set for the test body. One test acts as the
 * camera app by writing a JPEG where the capture intent points; the other cancels with the
 * toolbar's back arrow. Uploads on the stub server are counted before and after, so each test
 * shows whether exactly one picture was sent.
 */
package com.brireria;

import static com.brireria.CollectionRegTest.comeBack;
import static com.brireria.CollectionRegTest.goOut;
import static com.brireria.CollectionRegTest.home;
import static com.brireria.CollectionRegTest.next;
import static com.brireria.CollectionRegTest.start;
import static com.brireria.CollectionRegTest.tap;
import static com.brireria.TestEnv.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.yanzhenjie.album.ui.AlbumActivity;
import com.yanzhenjie.album.ui.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Album's picker, opened from a collection registration screen's add-photo control. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Set by openAlbum and handed to comeBack at the end of each test.
     */
    private Activity lines;
    /**
     * Inspected after the picker closes, to see the state of the photo slot.
     */
    private LinesCollectorRegActivity reg;

    /**
     * From home as driver01 (虹口): 收运作业, out on the first plate and line, the run's first point opens its
     * registration screen; its add-photo control starts the album. Each test comes back at its end.
     */
    private ActivityController<AlbumActivity> openAlbum() throws Exception {
        lines = goOut(home("driver01", "123456"), false, 0, 0);
        RecyclerView points = lines.findViewById(R.id.rv_collector);
        // Tapping the first point's row is what leads lines to start the registration screen.
        tap(points.findViewHolderForAdapterPosition(0).itemView);
        reg = start(LinesCollectorRegActivity.class, next(lines));
        tap(reg.findViewById(R.id.iv_add_qjImamge));
        Intent album = next(reg, AlbumActivity.class);
        // setup runs create, start and resume, so the picker lays out its first page as on a
        // device.
        ActivityController<AlbumActivity> picker = Robolectric.buildActivity(AlbumActivity.class, album).setup();
        // The media store is empty: the album shows its take-picture page.
        TestEnv.waitFor(() -> picker.get().findViewById(R.id.btn_camera_image) != null);
        return picker;
    }

    @Test
    public void aPictureTakenInTheAlbumIsTickedAndUploadedToTheSlot() throws Exception {
        // Makes the public storage directory the external storage root, the same root the picture
        // file is resolved against below.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ActivityController<AlbumActivity> picker = openAlbum();
        // Counted before the picture is taken, so the later check is for one more rather than a
        // fixed total.
        int uploads = TestEnv.server().list("uploads").size();
        AlbumActivity album = picker.get();
        click(album, R.id.btn_camera_image);
        Intent camera = shadowOf(album).getNextStartedActivity();
        // Pausing and stopping the picker mirrors another activity covering it; restart and resume
        // below bring it back once the camera is done.
        picker.pause().stop();

        // The test plays the camera app: it writes the picture to the output it was given and answers OK.
        ActivityController<CameraActivity> cam = Robolectric.buildActivity(CameraActivity.class, camera).setup();
        // CameraActivity in turn starts the system capture intent, which the test answers.
        Intent capture = shadowOf(cam.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's path starts with /external_files; stripping that prefix and resolving the rest
        // under external storage names the file the camera was asked to fill, so
        // /external_files/a.jpg becomes a.jpg there.
        File shot = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external_files".length()));
        // Writes a black 40x30 JPEG to that file, as a camera app would.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        // Answers RESULT_OK with no data intent, so the picture can only be found through the
        // output file.
        shadowOf(cam.get()).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(cam.get().isFinishing());
        picker.restart().resume();

        RecyclerView grid = album.findViewById(R.id.rv_content_list);
        // The grid is filled after the picker resumes, hence the wait; it should then hold two
        // items, with the new picture at position 1.
        TestEnv.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        // Measuring and laying out the grid creates its view holders; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        grid.layout(0, 0, 480, 800);
        assertTrue(((CompoundButton) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_album_check)).isChecked());
        Toolbar bar = album.findViewById(R.id.toolbar);
        assertEquals("1/9", bar.getSubtitle().toString());

        // Runs the finish menu action, which closes the picker and hands the pick back to the
        // registration screen.
        bar.getMenu().performIdentifierAction(R.id.album_menu_finish, 0);
        TestEnv.waitFor(() -> reg.findViewById(R.id.gv_qjPicture).getVisibility() == View.VISIBLE);
        assertTrue(album.isFinishing());
        assertEquals(View.GONE, reg.findViewById(R.id.iv_add_qjImamge).getVisibility());
        // Exactly one upload was added for the one picture.
        assertEquals(uploads + 1, TestEnv.server().list("uploads").size());
        comeBack(lines);
    }

    @Test
    public void thePickersBackArrowCancelsAndTheScreenHasNoPicture() throws Exception {
        AlbumActivity album = openAlbum().get();
        int uploads = TestEnv.server().list("uploads").size();
        Toolbar bar = album.findViewById(R.id.toolbar);
        // The navigation arrow is found by type rather than by id, so every ImageButton child of
        // the toolbar is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(album.isFinishing());
        // A cancelled pick leaves the add control showing and the picture grid hidden.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.iv_add_qjImamge).getVisibility());
        assertEquals(View.GONE, reg.findViewById(R.id.gv_qjPicture).getVisibility());
        // Cancelling sends nothing to the server.
        assertEquals(uploads, TestEnv.server().list("uploads").size());
        comeBack(lines);
    }
}
