package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

import androidx.work.Data

// Converts the error info into WorkManager output data
fun DownloadErrorInfo.toData(): Data {
    // state is not written, and errorMsg goes under the key "errorMessage".
    return Data.Builder()
        .putInt("errorCode", errorCode)
        .putString("errorMessage", errorMsg)
        .putString("contentType", contentType)
        .build()
}
