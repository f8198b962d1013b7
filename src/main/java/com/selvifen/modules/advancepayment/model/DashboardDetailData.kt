package com.selvifen.modules.advancepayment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The advance payment / contract renewal status of a line, shown by PackageDetailsDialog. Gson
 * reads the key "benfits" as spelled; any missing key leaves its field null.
 */
@Parcelize
data class DashboardDetailData(
    val contract: Contract? = null,
    val benfits: Benfits? = null,
    @SerializedName("packagename")
    val packageName: String? = null,
    val price: String? = null,
    val unit: String? = null
) : Parcelable
