/*
 * Reports whether the device looks rooted by combining three checks: test-keys in the build tags,
 * an su-related file at one of several fixed paths, or the which command finding su. The checks
 * run in that order and stop at the first that returns true, so the process-spawning check runs
 * only when the file-based ones find nothing.
 */
package com.calnevia.indosat.care.common;

import android.os.Build;

import com.calnevia.indosat.care.utils.TraceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootUtil {
    public static boolean isDeviceRooted() {
        return hasTestKeys() || hasSuBinary() || canLocateSu();
    }

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        boolean result = false;
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su" };
        for (String path : paths) {
            if (new File(path).exists()) {
                result = true;
                break;
            }
        }
        return result;
    }

    private static boolean canLocateSu() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));) {
                // Any output line from which counts as a located su; failure to start or read the
                // process gives false, and the finally block destroys any started process.
                return in.readLine() != null;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            return false;
        } finally {
            if (process != null)
                process.destroy();
        }
    }
}
