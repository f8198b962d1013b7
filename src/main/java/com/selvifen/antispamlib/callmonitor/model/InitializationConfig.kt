/*
 * Holds an Android Context plus optional setup values; every field except context has a default.
 */
package com.selvifen.antispamlib.callmonitor.model

import android.content.Context

data class InitializationConfig(
    val context: Context,
    val clientId: String? = null,
    val mobileNumber:String? = null,
    val language:String? = null,
    val keyPart1:String? = null,
    val authType:Boolean? = false,
    val operatorCode:String? = null,
    val userName:String? = null,
    val isPrepaid:Boolean? = false,
    val gracePeriod: Long = 0L,
    val expiryPeriod: Long = 0L,
    val showPopupForLocalRepo :Int = 1
)
