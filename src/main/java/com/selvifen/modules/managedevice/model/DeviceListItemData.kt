/*
 * One device entry from the "device_information" array; Gson maps each lowercase JSON key onto a
 * camel-case property. Login day, date and hour stay as separate unparsed strings.
 */
package com.selvifen.modules.managedevice.model

import com.google.gson.annotations.SerializedName

data class DeviceListItemData(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("logindevice")
    val loginDevice: Boolean,
    @SerializedName("loginday")
    val loginDay: String,
    @SerializedName("logindate")
    val loginDate: String,
    @SerializedName("loginhour")
    val loginHour: String,
    @SerializedName("secondarynumber")
    val secondaryNumber: String,
    @SerializedName("location")
    val location: String

)
