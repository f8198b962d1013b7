/*
 * Holds a failed step's state label, numeric code (HTTP status or negative), message and content
 * type.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.services

data class DownloadErrorInfo(
    val state:String,
    val errorCode: Int,
    val errorMsg: String,
    val contentType: String?
)
