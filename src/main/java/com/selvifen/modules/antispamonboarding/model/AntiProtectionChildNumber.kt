/*
 * Holds one dialog display object read from the antiprotectionchildnumber JSON key, which defaults
 * to null when the key is absent.
 */
package com.selvifen.modules.antispamonboarding.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class AntiProtectionChildNumber(

    @SerializedName("antiprotectionchildnumber")
    val antiProtectionChildNumber: CommonDialogDisplayObject? = null
)
