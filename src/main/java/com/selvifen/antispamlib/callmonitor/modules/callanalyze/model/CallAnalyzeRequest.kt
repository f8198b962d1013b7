/*
 * Request body for call analysis, serialized with Gson: annotated camelCase properties become
 * snake_case JSON keys, with location and network details nested as objects.
 */
package com.selvifen.antispamlib.callmonitor.modules.callanalyze.model

import com.google.gson.annotations.SerializedName

data class CallAnalyzeRequest(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("location_info") val locationInfo: LocationInfo,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("network_info") val networkInfo: NetworkInfo,
    val platform: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    val timestamp: String,
    val is_blocked: Int = 0,
    val is_contact: Int = 0,
    val is_cache: Int = 0,
    val is_offline: Int = 0,
    val is_calldir: Int = 0,
    val is_whatsapp: Int = 0,
    @SerializedName("call_id") val callId: String? = null
)
