// Stand-in for CompressHelper (com.nanchen.compresshelper): scales an image file down to the maximum size and writes it again with Bitmap.compress.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
    private float maxWidth, maxHeight;
    private int quality;
    private Bitmap.CompressFormat format;
    private String fileName, directory;

    private CompressHelper() {
    }

    /** Writes the compressed copy to directory/fileName.jpg (or .png/.webp); null if the file is no image or cannot be written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth, h = options.outHeight;
        if (w <= 0 || h <= 0) return null;
        float scale = Math.min(1f, Math.min(maxWidth / w, maxHeight / h));
        // Decodes at the smallest power-of-two reduction still at least the target size, then scales to it.
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (w * scale * options.inSampleSize * 2 <= w) options.inSampleSize *= 2;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) return null;
        int width = Math.max(1, Math.round(w * scale)), height = Math.max(1, Math.round(h * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
        File dir = new File(directory);
        dir.mkdirs();
        File out = new File(dir, fileName + "." + format.name().toLowerCase().replace("jpeg", "jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(format, quality, stream);
        } catch (IOException e) {
            return null;
        }
        return out;
    }

    public static class Builder {
        private final CompressHelper helper = new CompressHelper();

        /** The callers set every value below. */
        public Builder(Context context) {
        }

        public Builder setMaxWidth(float maxWidth) {
            helper.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            helper.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            helper.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            helper.format = format;
            return this;
        }

        public Builder setFileName(String fileName) {
            helper.fileName = fileName;
            return this;
        }

        public Builder setDestinationDirectoryPath(String path) {
            helper.directory = path;
            return this;
        }

        public CompressHelper build() {
            return helper;
        }
    }
}
