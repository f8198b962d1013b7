package com.selvifen.datamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One contextual card of the dashboard, keyed by rule. Built from the dashboard JSON and also in
 * code, positionally or by name, for badge, platinum, emergency and module alerts. getDescription
 * and getButtonText are called by name, so those two property getters carry other JVM names.
 */
@Parcelize
data class SmartAlert(
    val title: String = "",
    var rule: String = "",
    @SerializedName("pageurl")
    val pageUrl: String? = null,
    @SerializedName("apiurl")
    val apiUrl: String? = null,
    @SerializedName("buttontext")
    @get:JvmName("buttonTextValue")
    var buttonText: String? = null,
    @SerializedName("promoimage")
    val promoImage: String? = null,
    @SerializedName("promourl")
    val promoURL: String? = null,
    @SerializedName("promoexternal")
    val promoExternal: String? = null,
    @SerializedName("buttoncolor")
    val buttonColor: String? = null,
    @SerializedName("datasource")
    var dataSource: String = "",
    @SerializedName("datatype")
    val dataType: String = "",
    @get:JvmName("descriptionValue")
    val description: String = "",
    var color: String? = null,
    val fallback: Int = 0,
    @SerializedName("ctitle")
    var commonTitle: String? = null,
    val position: Int? = 0,
    @SerializedName("tabtitle")
    val tabTitle: String? = null,
    var group: String? = null,
    val cancel: String? = null,
    val banner: String? = null,
    @SerializedName("bannerredirect")
    val bannnerRedirect: String? = null
) : Parcelable {

    fun getDescription(): String = description

    fun getButtonText(): String? = buttonText
}
