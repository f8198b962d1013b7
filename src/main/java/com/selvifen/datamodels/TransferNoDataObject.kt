/*
 * Wraps one nullable display object that Gson maps from the transferbalance JSON key, which
 * differs from the property name.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class TransferNoDataObject(
        @SerializedName("transferbalance") val transferBalance: CommonNoDataDisplayObject?
)
