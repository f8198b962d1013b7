package com.selvifen.modules.rewards.impoin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a [Filter]. `val` is the label; getVal() reads it too.
 */
@Parcelize
data class Option(
    val id: String = "",
    @get:JvmName("getValue")
    val `val`: String = "",
    val mapping_field: String? = null,
    val mapping_value: String? = null,
    val min_value: String? = null,
    val max_value: String? = null,
    val sort_type: String? = null
) : Parcelable {
    fun getVal(): String = `val`
}
