/*
 * Prepares WebView storage on Android 9 and later, where processes may not share one WebView data
 * directory. handleWebviewDir picks a directory suffix for any process other than the default one.
 * It then passes the matching suffix to resetWebViewLock, which deletes and recreates the lock
 * file when another holder still has it locked.
 */
package com.calnevia.indosat.care.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class WebViewUtils {

    /**
     * On Android 9+ gives the WebView data directory of a non-default process
     * its own suffix, then resets the WebView data lock file.
     */
    public static void handleWebviewDir(Context context, String suffix) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return;
        try {
            // Application.getProcessName needs API 28, which the version check above guarantees.
            String process = Application.getProcessName();
            // In the default process no directory suffix is set, and the lock path below uses the
            // argument as passed, or no suffix when it is null.
            if (!TextUtils.equals(context.getPackageName(), process)) { // 判断不等于默认进程
                if (Utils.isNullOrEmpty(suffix)) {
                    if (TextUtils.isEmpty(process)) {
                        process = context.getPackageName();
                    }
                    // With no suffix given, the process name is used, so process "app:web" gives
                    // the suffix "app:web" and the lock directory app_webview_app:web.
                    suffix = process;
                }
                WebView.setDataDirectorySuffix(suffix);
                // The underscore matches WebView's naming of suffixed data directories,
                // app_webview_<suffix>.
                suffix = "_" + suffix;
            }

            resetWebViewLock(context, suffix == null ? "" : suffix);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Looks only at an existing lock file under app_webview<suffix> in the app's data directory; a
     * missing file is left alone.
     */
    @TargetApi(28)
    public static void resetWebViewLock(Context context, String suffix) {
        String data_dir_path = context.getDataDir().getAbsolutePath();
        String path = data_dir_path + "/app_webview" + suffix + "/webview_data.lock";
        File file = new File(path);
        if (file.exists()) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
                // tryLock returns null when another process holds the lock; the file is then
                // deleted and recreated empty.
                FileLock lock = randomAccessFile.getChannel().tryLock();
                if (lock == null) {
                    if (file.delete()) {
                        try {
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }

                } else {
                    // The lock was free, so it is released at once and the file stays;
                    // try-with-resources closes the file afterwards.
                    lock.close();
                }
            } catch (final Exception e) {
                // tryLock can also throw, for example OverlappingFileLockException when this JVM
                // already holds the lock; that case is also handled by deleting and recreating the
                // file.
                TraceUtils.logException(e);
                if (file.exists() && file.delete()) {
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Exception er) {
                        TraceUtils.logException(er);
                    }
                }

            }

        }

    }
}
