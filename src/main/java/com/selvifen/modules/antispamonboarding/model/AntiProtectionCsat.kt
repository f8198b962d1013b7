/*
 * Holds one dialog display object read from the antiprotection_csat JSON key; it is null when the
 * payload lacks that key.
 */
package com.selvifen.modules.antispamonboarding.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class AntiProtectionCsat(

    @SerializedName("antiprotection_csat")
    val antiProtectionCsat: CommonDialogDisplayObject? = null
)
