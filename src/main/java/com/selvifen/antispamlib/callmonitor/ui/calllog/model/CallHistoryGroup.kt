package com.selvifen.antispamlib.callmonitor.ui.calllog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The calls of one day in a caller's history, under the day's header text; passed between the
 * history screens as a Parcelable.
 */
@Parcelize
data class CallHistoryGroup(
    val date: String,
    val calls: List<CallLogEntryObject>
) : Parcelable
