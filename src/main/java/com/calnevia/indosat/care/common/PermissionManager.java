package com.calnevia.indosat.care.common;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Wraps runtime permission checks. When a request is issued the listener is not called; the result
 * arrives through the platform's permission-result callback instead.
 */
public class PermissionManager {

    public interface PermissionAskListener {
        /*
         * Callback triggered when the permission is already granted.
         */
        void onPermissionGranted(int requestCode);
    }

    /**
     * Requests the single permission only on API 23+ when it is not yet granted. In every other
     * case the listener runs at once with the same requestCode.
     */
    public void checkPermission(AppCompatActivity activity, String permission, PermissionAskListener listener, int requestCode) {
        /*
         * Check android 6' permission.
         */
        boolean checkPermission = shouldAskPermission() && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
        if (checkPermission) {
            /*
             * Ask for permissions.
             */
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else {
            /*
             * Accept that the permissions is granted.
             */
            listener.onPermissionGranted(requestCode);
        }
    }

    public boolean shouldAskPermission() {
        // Runtime permissions start at API 23 (M). Below that, permissions are granted at install,
        // so callers treat them as granted.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public void checkPermission(AppCompatActivity activity, String[] permissions, PermissionAskListener listener, int requestCode) {
        /*
         * Check android 6' permission.
         */
        boolean checkPermission = false;
        if (shouldAskPermission()) {
            /*
             * If activity contains all of the required permissions
             * Set check permission to false.
             */
            for (String permission : permissions) {
                /*
                 * Checking permission if all permissions are granted.
                 */
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // One missing permission is enough to request the whole array again, including
                    // entries already granted.
                    checkPermission = true;
                    break;
                }
            }
        }

        if (checkPermission) {
            /*
             * Ask for permissions.
             */
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } else {
            /*
             * Accept that the permissions is granted.
             */
            listener.onPermissionGranted(requestCode);
        }
    }

    /**
     * Always issues the request without checking current grants. The result goes to the fragment's
     * own callback, not the activity's.
     */
    public void checkPermission(Fragment fragment, String[] permissions, int requestCode) {
        /*
         * Request the permissions from the fragment.
         */
        fragment.requestPermissions(permissions, requestCode);
    }
}
