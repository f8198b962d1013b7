package com.selvifen.antispamlib.callmonitor.ui.calllog.activity

import android.content.Intent
import android.os.Bundle

import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.BaseActivitySdk
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Router activity for handling notification clicks.
 *
 * This activity checks whether the user is a child number subscriber
 * and routes them to the appropriate screen:
 *
 * - Child number: Opens the host app's launcher activity
 * - Regular user: Opens the CallLogActivity within the SDK
 */
class NotificationRouterActivity : BaseActivitySdk() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both branches finish this activity, so the router itself never stays open.
        try {
            // Check if user is a child number subscriber
            // Default to false (regular user) if preference is not found
            val isChildNumber = AppPreference.getInstance(this).getBooleanFromStore(
                "ischildnumber",
                false
            )

            if (isChildNumber) {
                // Child number subscriber - route to host app launcher
                openHostAppLauncher()
            } else {
                // Regular subscriber - route to CallLogActivity
                openCallLogActivity()
            }
            finish()
        } catch (e: Exception) {
            // Fallback to CallLogActivity on error
            TraceUtils.logException(e)
            // This is wrapped separately, so a failure here is logged and finish still runs.
            try {
                openCallLogActivity()
            } catch (fallbackError: Exception) {
                TraceUtils.logException(fallbackError)
            }
            finish()
        }
    }

    /**
     * Opens the CallLogActivity within the SDK.
     */
    private fun openCallLogActivity() {
        val intent = Intent(this@NotificationRouterActivity, CallLogActivity::class.java)

        // Copy any extras from the original intent
        val originalIntent = getIntent()
        // Extras are forwarded so pageName, subTabPosition and subCategoryPosition reach
        // CallLogActivity.
        if (originalIntent != null && originalIntent.extras != null) {
            intent.putExtras(originalIntent.extras!!)
        }

        // CLEAR_TOP clears activities above an existing CallLogActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Opens the host application's launcher activity.
     * Dynamically retrieves the launcher intent from the host app's package.
     */
    private fun openHostAppLauncher() {
        try {
            // This is the package the SDK runs in, so the launch intent is the host app's
            // launcher. It is null when the package has no launcher activity, and the code then
            // falls back to CallLogActivity.
            val packageName = packageName
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)

            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(launchIntent)
            } else {
                TraceUtils.logE("NotificationRouterActivity", "Host app launcher intent not found, falling back to CallLogActivity")
                openCallLogActivity()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            openCallLogActivity()
        }
    }
}
