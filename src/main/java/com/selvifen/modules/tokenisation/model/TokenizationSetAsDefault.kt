/*
 * Deserializes the JSON key "tokenization_setasdefault" into a nullable CommonDialogDisplayObject.
 */
package com.selvifen.modules.tokenisation.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

/**
 * Unlike the channel models, it is not Parcelable.
 */
data class TokenizationSetAsDefault(
    @SerializedName("tokenization_setasdefault")
    val tokenizationSetAsDefault: CommonDialogDisplayObject?,
)
