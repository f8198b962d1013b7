/*
 * Hands a phone number to external messaging apps through implicit intents and shows a short toast
 * when that cannot be done. The chat-app path checks installation first via getPackageInfoCompat,
 * which picks the PackageManager overload for the running API level. The SMS path instead tries to
 * start the activity and catches the failure.
 */
package com.selvifen.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

object PackageUtils {

    /**
     * An app counts as installed when getPackageInfo returns without NameNotFoundException. That
     * exception is swallowed, and a missing package manager also gives false.
     */
    private fun appInstalledOrNot(aContext: Context, aPackageName: String): Boolean {
        val pm = aContext.packageManager
        pm?.let {
            try {
                it.getPackageInfoCompat(aPackageName, PackageManager.GET_ACTIVITIES)
                return true
            } catch (e: PackageManager.NameNotFoundException) {

            }
        }
        return false
    }

    /**
     * From API 33 the int-flag overload is deprecated in favour of PackageInfoFlags, so the flags
     * are widened to Long there. Either overload throws NameNotFoundException for an unknown
     * package.
     */
    fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        } else {
            getPackageInfo(packageName, flags)
        }
    }

    /**
     * Opens a web chat link with ACTION_VIEW only after confirming the app's package is installed;
     * otherwise a toast is shown and nothing is started. The number is inserted into the query
     * string exactly as given.
     */
    fun openWhatsApp(aContext: Context, number: String) {
        if (appInstalledOrNot(aContext, "com.whatsapp")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://api.whatsapp.com/send?phone=$number")
            aContext.startActivity(intent)
        } else {
            Toast.makeText(aContext, aContext.resources.getString(R.string.wanioyd), Toast.LENGTH_SHORT).show()
        }
    }

    fun openSMSApp(aContext: Context, number: String) {
        val smsNumber = "smsto:" + number
        val sms = Uri.parse(smsNumber)

        // ACTION_SENDTO with an smsto: URI targets apps that can compose a message to that number,
        // and sms_body is preset to empty.
        val smsAppIntent = Intent(Intent.ACTION_SENDTO, sms)

        // Attempt to start an activity that can handle the Intent
        smsAppIntent.putExtra("sms_body", "")
        // Any failure to start, such as no app handling SENDTO, is logged and reported by a toast
        // instead of propagating.
        try {
            aContext.startActivity(smsAppIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(aContext,aContext.getString(R.string.nsaf),
                Toast.LENGTH_SHORT).show()
        }
    }
}
