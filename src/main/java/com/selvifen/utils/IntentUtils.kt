package com.selvifen.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Intents that hand a step of a job to another app. */
object IntentUtils {

    /**
     * Opens the wallet's payment link [aUrl] in the wallet app [aPackageName]; without that app, in
     * whatever opens the link, and failing that, the wallet's page in the app store.
     */
    @JvmStatic
    fun openWalletApps(aActivity: Activity, aUrl: String, aPackageName: String) {
        val lLink = Intent(Intent.ACTION_VIEW, Uri.parse(aUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            aActivity.startActivity(Intent(lLink).setPackage(aPackageName))
        } catch (e: ActivityNotFoundException) {
            try {
                aActivity.startActivity(lLink)
            } catch (e2: ActivityNotFoundException) {
                TraceUtils.logException(e2)
                try {
                    aActivity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$aPackageName"))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e3: ActivityNotFoundException) {
                    TraceUtils.logException(e3)
                }
            }
        }
    }
}
