/*
 * Parcelable wrapper whose data field holds the SmsDigestObject, or null when absent.
 */
package com.selvifen.antispamlib.callmonitor.modules.smssummary.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmsDigestResponse(val data: SmsDigestObject? = null) : Parcelable
