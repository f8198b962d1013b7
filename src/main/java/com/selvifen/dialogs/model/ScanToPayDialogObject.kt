/*
 * Top-level Gson wrapper; scanToPay is null when the JSON has no "scantopay" key.
 */
package com.selvifen.dialogs.model

import com.google.gson.annotations.SerializedName

data class ScanToPayDialogObject(
    @SerializedName("scantopay")
    val scanToPay: ScanToPayData?
)
