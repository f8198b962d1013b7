package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Read from the myim3swiperight key of appconfig.json; null when that key is absent.
 */
data class VoucherSwipeRightData(
    @SerializedName("myim3swiperight") val myim3SwipeRight: VoucherSwipeRightObject? = null
)
