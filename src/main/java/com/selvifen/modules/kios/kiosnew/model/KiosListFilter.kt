/*
 * Wraps KiosFilterData under the JSON key "filters", and is null when the response omits that key.
 */
package com.selvifen.modules.kios.kiosnew.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class KiosListFilter(
    @SerializedName(value = "filters")
    val filters: KiosFilterData?
)
