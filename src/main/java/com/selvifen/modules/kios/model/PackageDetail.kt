/*
 * Describes one package with an optional title and order and a list of categories, and is
 * parcelable.
 */
package com.selvifen.modules.kios.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Title and order default to null when left out of the Kotlin constructor, but categories must
 * always be passed.
 */
@Parcelize
data class PackageDetail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("categories")
    val categories: ArrayList<Categories>,
) : Parcelable
