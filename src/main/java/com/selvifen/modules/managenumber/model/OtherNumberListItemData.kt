/*
 * Holds one phone number entry parsed by Gson, mapping JSON keys such as imagelocation and
 * usertype onto differently named properties, and parcelable so it can pass between Android
 * components.
 */
package com.selvifen.modules.managenumber.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so absent keys stay empty or null; segment lacks SerializedName,
 * so Gson matches it by its own name.
 */
@Parcelize
data class OtherNumberListItemData(
    @SerializedName (value = "msisdn")
    val msisdn:String="",


    @SerializedName (value = "parent")
    val parent:Boolean = false,



    @SerializedName( value ="serviceType")
    val serviceType:String?=null,


    @SerializedName(value = "name")
    var name:String="",


    @SerializedName(value = "imagelocation")
    val imageUrl:String = "",

    @SerializedName(value = "usertype")
    val userType:String="",

    val segment:String?=null
):Parcelable
