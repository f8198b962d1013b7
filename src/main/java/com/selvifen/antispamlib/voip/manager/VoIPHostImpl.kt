/*
 * Implements VoIPHost using Android settings. Access counts as granted when the secure
 * enabled_notification_listeners value contains this app's package name. A request opens the
 * system notification listener screen, and requestNotificationPermissionIfRequired does so only
 * when access is missing.
 */
package com.selvifen.antispamlib.voip.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.selvifen.antispamlib.voip.service.VoIPNotificationListener

class VoIPHostImpl(
    private val context: Context
) : VoIPHost {

    override fun isNotificationAccessGranted(): Boolean {
        val enabledListeners = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )

        // A null setting yields false, and the match is a plain substring check on the package
        // name.
        return enabledListeners?.contains(context.packageName) == true
    }

    override fun requestNotificationPermissionIfRequired() {
        if (!isNotificationAccessGranted()) {
            requestNotificationAccess()
        }
    }

    override fun requestNotificationAccess() {
        val intent = Intent()
        // On API 30 and above the detail screen opens for the VoIPNotificationListener component,
        // passed as its flattened name, while older versions show the general list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30+)
            intent.action = Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS
            intent.putExtra(
                Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                ComponentName(
                    context,
                    VoIPNotificationListener::class.java
                ).flattenToString()
            )
        } else {
            // Android 10 and below
            intent.action = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
        }

        // Required because the context may not be an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Fallback to the general notification listener settings
            val fallbackIntent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            fallbackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(fallbackIntent)
        }
    }
}
