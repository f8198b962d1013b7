/*
 * Describes one bonus as a Parcelable value for passing between screens; every field is optional
 * and defaults to null.
 */
package com.selvifen.modules.reloadbalance.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bonus(
    val identifier: String? = null,
    val quota: String? = null,
    val validity: String? = null,
    val banner: String? = null,
    val url: String? = null,
    val title: String? = null,
    val order: Int? = null
) : Parcelable
