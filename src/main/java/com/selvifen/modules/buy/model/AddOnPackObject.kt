/*
 * Holds one add-on pack record that Gson reads from JSON and that Android passes between
 * components as a Parcelable. Annotated fields map lowercase or underscored JSON keys, and
 * unannotated ones use their own names as keys.
 */
package com.selvifen.modules.buy.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddOnPackObject(
    @SerializedName("addonid")
    var addonId: String? = null,
    var category: String? = null,
    @SerializedName("mainpackageprice")
    var mainPackagePrice: Int? = null,
    @SerializedName("ottnormalprice")
    var ottNormalPrice: Double? = 0.0,
    @SerializedName("ottprice")
    var ottPrice: Double? = 0.0,
    @SerializedName("ottservicename")
    var ottServiceName: String? = null,
    @SerializedName("packagename")
    var packageName: String? = null,
    var parm1: String? = null,
    var parm2: String? = null,
    @SerializedName("servicekeyword")
    var serviceKeyword: String? = null,
    @SerializedName("serviceprovider")
    var serviceProvider: String? = null,
    @SerializedName("totalprice")
    var totalPrice: Int? = null,
    @SerializedName("urldesc")
    var urlDesc: String? = null,
    @SerializedName("urlicon")
    var urlIcon: String? = null,
    var position: Int? = null,
    var isSelected: Boolean = false,
    var previousSelectedPrice: Double = 0.0,
    @SerializedName("validity_addon")
    var validityAddOn: String? = null
) : Parcelable
