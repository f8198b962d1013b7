package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

/**
 * Package utilities for API level compatibility
 */
object PackageUtils {

    /**
     * Compatible version of getPackageInfo that works across all API levels
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo? {
        // The PackageInfoFlags overload exists from API 33. Below that, only the deprecated
        // int-flags overload is available.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            getPackageInfo(packageName, flags)
        }
    }


    fun isNotificationServiceEnabled(context: Context): Boolean {
        val packageName = context.packageName

        // This returns null when the setting is unset, and null counts as disabled.
        val flat = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )

        // Returns true if the flat string contains the package name
        return flat != null && flat.contains(packageName)
    }
}
