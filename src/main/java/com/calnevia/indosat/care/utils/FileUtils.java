package com.calnevia.indosat.care.utils;

import java.io.OutputStream;
import java.io.FileOutputStream;
import android.provider.OpenableColumns;
import android.net.Uri;
import android.database.Cursor;
import android.content.ContentResolver;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** File helpers of the older screens; the download folder is the app's own (com.selvifen.dynamicasset.utils.FileUtils). */
public class FileUtils {

    public static String getDownloadFolderPath(Context context, String subFolder) {
        return com.selvifen.dynamicasset.utils.FileUtils.getDownloadFolderPath(context, subFolder);
    }

    /** A file is valid when it is not empty and, for a .pdf path, starts with the PDF header. */
    public static boolean isValidFile(String path, File file) {
        if (file == null || !file.exists() || file.length() == 0) {
            return false;
        }
        if (path == null || !path.toLowerCase().endsWith(".pdf")) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] header = new byte[4];
            return in.read(header) == 4 && header[0] == '%' && header[1] == 'P' && header[2] == 'D' && header[3] == 'F';
        } catch (Exception e) {
            TraceUtils.logException(e);
            return false;
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void deleteRecursive(Context context, File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(context, child);
            }
        }
        if (!file.delete()) {
            TraceUtils.logE("FileUtils", "could not delete " + file.getPath());
        }
    }

    /** Whether the file is larger than the given number of megabytes. */
    public static boolean isFileSizeGreaterThan(double megabytes, File file) {
        return file.length() > megabytes * 1024 * 1024;
    }

    /** A copy of the content the uri points at, in the app's cache under its display name; null when it can't be read. */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        String name = "attachment";
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                String displayName = new File(cursor.getString(0)).getName();
                if (!displayName.isEmpty() && !displayName.equals(".") && !displayName.equals("..")) {
                    name = displayName;
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            TraceUtils.logException(e);
            return null;
        }
    }

    /** Copies the file into the download folder under the given name; its path, or "" when it can't be copied. */
    public static String saveFileAndGetPath(Context context, File file, String name) {
        return com.selvifen.dynamicasset.utils.FileUtils.saveFileAndGetPath(context, file, name);
    }

    /** Deletes what the in-app browsers left in the app's cache folder (the WebView's cache). */
    public static void clearWebviewCache(Context context) {
        for (String folder : new String[]{"WebView", "org.chromium.android_webview"}) {
            File cache = new File(context.getCacheDir(), folder);
            if (cache.exists()) {
                deleteRecursive(context, cache);
            }
        }
    }

    /** The files in the app's cache folder (none when it can't be listed). */
    public static File[] getAllCacheFile(Context context) {
        File[] files = context.getCacheDir().listFiles();
        return files != null ? files : new File[0];
    }
}
