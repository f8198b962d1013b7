/*
 * Configuration read with Gson, each field bound to a snake_case JSON key by SerializedName;
 * on/off flags are Int values, not Boolean.
 */
package com.selvifen.antispamlib.callmonitor.model

import com.google.gson.annotations.SerializedName

data class ConfigurationObject(
    @SerializedName("report_options") val reportOptions: List<ReportOption>? = null,
    @SerializedName("feedback_negative_options") val feedbackNegativeOptions: List<FeedbackNegativeOption>? = null,
    @SerializedName("is_report_enabled") val isReportEnabled: Int? = 0,
    @SerializedName("popup_label_url") val popupLabelUrl: String? = null,
    @SerializedName("postcall_retries") val retryCount: Int? = 3,
    @SerializedName("local_cache_ttl_ms") val analyseCacheTime: Long? = (60 * 60000L),
    @SerializedName("local_directory_ttl_ms") val analyseLocalDirectoryTime: Long? = (60 * 60000L * 2),
    @SerializedName("auto_block_feature_enabled") val autoBlockFeatureEnabled: Int? = 0,
    @SerializedName("manual_block_feature_enabled") val manualBlockfeatureEnabled: Int? = 0,
    @SerializedName("call_directory_enabled") val localDirectoryFeatureEnabled: Int? = 1,
    @SerializedName("he_check_enabled") val heCheckEnabled: Int? = 0,
    @SerializedName("file_size") var fileSize: Long = 0,
    @SerializedName("pack_info_ttl_ms") val packInfoTime: Long? = (70 * 60000L),
    @SerializedName("is_feedback_enabled") val isFeedbackEnabled: Int? = 1,
    @SerializedName("local_directory_refresh_ms") val zipLocalDirectoryTime: Long? = (60 * 60000L * 2)
)
