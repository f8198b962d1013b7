/*
 * Carries one call-log entry's number, dates, duration, caller, SIM slot and category fields as a
 * parcelable value.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property; changing the mutable name or category also changes
 * equals and hashCode.
 */
@Parcelize
data class CallLogEntryObject(
    val number: String,
    val type: Int = 0,
    val date: String,
    val convertedDate: String,
    val duration: String,
    var name: String?,
    val simSlot: Int = 1,
    val isInContacts: Boolean = false,
    val photoUrl: String? = null,
    var category: Int = 0,
    val subCategory: String = "",
    val isVoipCall : Boolean = false,
    val callType: Int = 1,
    val voipCallState: Int = 1
) : Parcelable
