/*
 * Parcelable page of case records with totalSize and a done flag; dayCount maps from JSON
 * daycount, and Record must itself be Parcelable for @Parcelize.
 */
package com.selvifen.modules.e2e.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaseDetailData(
    @SerializedName("daycount")
    val dayCount: Int,
    val done: Boolean,
    val records: List<Record>,
    val totalSize: Int
) : Parcelable
