// Stand-in for Qiscus' QiscusFileUtil.getRealPathFromURI (not served by the registry): a file path for a file or
// plain-path URI, or the MediaStore DATA column for a content URI (through the application given to
// Qiscus.setup); null when there is none.
package com.qiscus.sdk.chat.core.util;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.qiscus.sdk.Qiscus;

public final class QiscusFileUtil {
    private QiscusFileUtil() {
    }

    public static String getRealPathFromURI(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        String scheme = contentUri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return contentUri.getPath();
        }
        Application app = Qiscus.getApps();
        if (!"content".equals(scheme) || app == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = app.getContentResolver().query(contentUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
