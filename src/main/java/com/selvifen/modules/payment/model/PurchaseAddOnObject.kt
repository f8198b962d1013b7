/*
 * Parcelable add-on purchase details; every field is a nullable String defaulting to null, so it
 * can start empty.
 */
package com.selvifen.modules.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseAddOnObject(
    var addonId: String? = null,
    var packageName: String? = null,
    var subTitle: String? = null,
    var price: String? = null,
    var discountPrice: String? = null,
    var category: String? = null,
) : Parcelable
