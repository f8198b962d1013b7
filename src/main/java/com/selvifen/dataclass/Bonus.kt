/*
 * Describes one bonus as a Parcelable value whose fields are all optional.
 */
package com.selvifen.dataclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so Bonus() can be built with no arguments.
 */
@Parcelize
data class Bonus(
    val identifier: String? = null,
    val quota: String? = null,
    val validity: String? = null,
    val banner: String? = null,
    val url: String? = null,
    val title: String? = null,
    val order: Int? = null
) :Parcelable
