/*
 * Holds one mission entry read by Gson, with JSON keys such as "subtitle", "subitems" and
 * "mission_code" mapped to camelCase properties through @SerializedName.
 */
package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Items(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("description_final") val descriptionFinal: String? = null,
    @SerializedName("subitems") val subItems: List<String>? = null,
    @SerializedName("mission_code") val missionCode: String? = null,
    @SerializedName("module_color") val moduleColor: String? = null,
) : Parcelable
