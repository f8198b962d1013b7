/*
 * Parcelable pair of an optional title and url, both null by default.
 */
package com.selvifen.modules.transactionhistory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionButton(val title: String? = null, val url: String? = null) : Parcelable
