/*
 * Wraps a Gson-parsed response envelope of code, status, message and transaction id around a list
 * of Data, and is Parcelable for Bundle transfer.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field may be null, including data.
 */
@Parcelize
data class LifeModuleResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: List<Data>? = null,
    @SerializedName("transid")
    val transid: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable
