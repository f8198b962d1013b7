/*
 * Reads one dialog display object from the antispam_summary_info_android JSON key; it is null when
 * that key is absent.
 */
package com.selvifen.modules.antispamonboarding.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

data class AntiProjectPlanSummary(
    @SerializedName("antispam_summary_info_android")
    val antiProtectionSummary: CommonDialogDisplayObject? = null
)
