/*
 * Parcelable SMS digest holding scam and spam totals that default to zero, plus nullable category
 * and per-hour count maps.
 */
package com.selvifen.antispamlib.callmonitor.modules.smssummary.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsDigestObject(
    val scam_count: Double = 0.0,
    val spam_count: Double = 0.0,
    val scam_categories: Map<String, Double>?,
    val spam_by_hour: Map<String, Int>?,
    val scam_by_hour: Map<String, Int>?
) : Parcelable
