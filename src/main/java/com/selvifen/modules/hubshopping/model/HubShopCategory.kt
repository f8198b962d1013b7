/*
 * Parcelable pair of an optional category name and URL.
 */
package com.selvifen.modules.hubshopping.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HubShopCategory(
    val name: String? = null,
    val url: String? = null
) : Parcelable
