/*
 * Dismisses the dialog if one is given. A null dialog does nothing, and any exception from dismiss
 * is logged and swallowed rather than thrown.
 */
package com.selvifen.antispamlib.callmonitor

import com.selvifen.antispamlib.callmonitor.dialogs.ProgressDialogSdk
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

internal suspend fun dismissProgressDialog(progressDialog: ProgressDialogSdk?) {
    try {
        progressDialog?.dismiss()
    } catch (e: Exception) {
        TraceUtils.logE("AntiSpamInitializer", "Error dismissing progress dialog: ${e.message}")
    }
}
