// Stand-in for FilePicker's ImagePickActivity (com.vincent.filepicker.activity): picks device images with the system picker and answers them as ImageFiles under "ResultPickImage".
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImagePickActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker is not capped at MaxSelectNum. Any value above 1 allows any number of
        // images, unlike FilePicker, which limits the selection.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("MaxSelectNum", 1) > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Each picked image is copied to a file of its own, so callers get paths they can read and upload.
        ArrayList<ImageFile> files = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            File copy = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                continue;
            }
            ImageFile file = new ImageFile();
            file.setPath(copy.getAbsolutePath());
            files.add(file);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", files));
        finish();
    }
}
