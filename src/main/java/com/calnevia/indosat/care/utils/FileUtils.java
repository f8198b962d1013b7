package com.calnevia.indosat.care.utils;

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
}
