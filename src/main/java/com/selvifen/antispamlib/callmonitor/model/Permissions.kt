/*
 * Holds one Int per permission, each defaulting to 0, for mapping to and from JSON with Gson.
 */
package com.selvifen.antispamlib.callmonitor.model

import com.google.gson.annotations.SerializedName

data class Permissions(
    @SerializedName("call_logs")
    val callLogs: Int = 0,
    val contacts: Int = 0,
    @SerializedName("default_caller_id")
    val defaultCallerId: Int = 0,
    @SerializedName("notification_access")
    val notificationAccess: Int = 0,
    val overlay: Int = 0,
    val phoneCall: Int = 0
)
