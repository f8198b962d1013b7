/*
 * Wraps the list of Filter entries that Gson reads from the kiostrackorder key.
 */
package com.selvifen.modules.trackorder.models

import com.selvifen.modules.rewards.impoin.model.Filter
import com.google.gson.annotations.SerializedName

data class KiosFilterData(@SerializedName("kiostrackorder") val kiosTrackOrder: List<Filter>)
