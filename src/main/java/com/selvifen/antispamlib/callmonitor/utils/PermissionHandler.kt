/*
 * Wraps the READ_CONTACTS runtime check for the context given at construction; the result is true
 * only when ContextCompat reports PERMISSION_GRANTED.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionHandler(private val context: Context) {

    fun isContactsPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
