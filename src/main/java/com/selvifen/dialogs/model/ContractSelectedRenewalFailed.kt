/*
 * Wraps one nullable dialog display object; Gson fills it from the JSON key
 * contractselectednewplanfailed, leaving null if absent.
 */
package com.selvifen.dialogs.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ContractSelectedRenewalFailed(
    @SerializedName("contractselectednewplanfailed") val contractSelectedRenewalFailed: CommonDialogDisplayObject?
)
