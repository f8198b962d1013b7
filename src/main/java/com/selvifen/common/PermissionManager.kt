/*
 * Checks and requests runtime permissions for an activity or fragment. When nothing needs to be
 * asked, the activity overloads call the listener straight away; when a request is made, the
 * listener is not called, and the answer arrives through the platform's permission result
 * callback.
 */
package com.selvifen.common

import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionManager {

    fun checkPermission(
        appCompatActivity: AppCompatActivity,
        permission: String,
        listener: PermissionAskListener,
        requestCode: Int
    ) {
        // Below Android M, or when the permission is already granted, the listener is called at
        // once.
        if (shouldAskPermission()
            && ContextCompat.checkSelfPermission(appCompatActivity, permission)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(appCompatActivity, arrayOf(permission), requestCode)
        } else {
            listener.onPermissionGranted(requestCode)
        }
    }

    fun checkPermission(appCompatActivity: AppCompatActivity,
                        permission: Array<String>,
                        listener: PermissionAskListener,
                        requestCode: Int) {
        // Finding the first missing permission requests the whole array in one go and returns; the
        // listener is called only when none are missing or the device is below M.
        if (shouldAskPermission()) {
            for (i in permission) {
                if (ContextCompat.checkSelfPermission(appCompatActivity, i) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(appCompatActivity, permission, requestCode)
                    return
                }
            }
        }
        listener.onPermissionGranted(requestCode)
    }

    fun checkPermission(
        fragment: Fragment,
        permission: Array<String>?,
        requestCode: Int
    ) {
        // Requests every permission in the array without checking any of them first; a null array
        // throws NullPointerException.
        fragment.requestPermissions(permission!!, requestCode)
    }

    interface PermissionAskListener {
        fun onPermissionGranted(requestCode: Int)
    }

    fun shouldAskPermission(): Boolean {
        // Runtime permission requests exist from API 23, Android M, onward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
