/*
 * Response envelope whose order page sits under the JSON key data, extending CommonObject.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class TrackOrderObject(@SerializedName("data") val data: TrackOrderData?) : CommonObject()
