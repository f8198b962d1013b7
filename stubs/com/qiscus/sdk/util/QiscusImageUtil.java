// Stand-in for Qiscus' QiscusImageUtil.compressImage (the Qiscus SDK is not served by the registry): decodes the
// image scaled down to at most 1280 px on its longer side and re-encodes it as JPEG (quality 80) into a new file
// beside the app's cache (or beside the original when Qiscus.setup was not called). A file that does not decode
// as an image is returned unchanged.
package com.qiscus.sdk.util;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.qiscus.sdk.Qiscus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class QiscusImageUtil {
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private QiscusImageUtil() {
    }

    public static File compressImage(File imageFile) {
        if (imageFile == null || !imageFile.isFile()) {
            return imageFile;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return imageFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (decoded == null) {
            return imageFile;
        }
        Bitmap scaled = decoded;
        int longer = Math.max(decoded.getWidth(), decoded.getHeight());
        if (longer > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longer;
            scaled = Bitmap.createScaledBitmap(decoded, Math.round(decoded.getWidth() * ratio),
                    Math.round(decoded.getHeight() * ratio), true);
        }
        File out = new File(outputDir(imageFile), baseName(imageFile) + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                return imageFile;
            }
        } catch (IOException e) {
            return imageFile;
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return out;
    }

    private static File outputDir(File imageFile) {
        Application app = Qiscus.getApps();
        File dir = app != null ? new File(app.getCacheDir(), "qiscus_images") : imageFile.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
