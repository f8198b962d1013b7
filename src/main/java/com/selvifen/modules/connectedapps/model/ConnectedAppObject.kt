/*
 * Gson response for the connected-apps list: "transid" plus the list of connected apps, extending
 * CommonObject.
 */
package com.selvifen.modules.connectedapps.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ConnectedAppObject(
    @SerializedName("transid")
    val transId: String,
    val data: ArrayList<ConnectedData>
) : CommonObject()
