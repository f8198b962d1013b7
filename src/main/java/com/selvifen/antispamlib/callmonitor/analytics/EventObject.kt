/*
 * Holds an analytics event for Gson. subCategory and eventName are written under lowercase keys,
 * and eventName defaults to "Anti_Spam_SDK".
 */
package com.selvifen.antispamlib.callmonitor.analytics

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class EventObject(
    var state: String = "",
    var category: String = "",
    @SerializedName("subcategory")
    var subCategory: String = "",
    @SerializedName("eventname")
    var eventName: String = "Anti_Spam_SDK",
    val properties: EventProperties? = null ,
    var params: HashMap<String, Any> = HashMap()
)
