/*
 * Gson binds the trackorder_tabs key here, leaving it null when that key is missing.
 */
package com.selvifen.modules.trackorder.models

import com.google.gson.annotations.SerializedName

data class TrackOrderTabObject(
    @SerializedName("trackorder_tabs")
    val trackOrderTabs: TrackOrderTabs?
)
