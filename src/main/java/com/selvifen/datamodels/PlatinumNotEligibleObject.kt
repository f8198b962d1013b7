/*
 * Wraps the common dialog content that Gson reads from the "platinumnoteligible" JSON key.
 */
package com.selvifen.datamodels

import com.selvifen.dialogs.model.CommonDialogDisplayObject
import com.google.gson.annotations.SerializedName

class PlatinumNotEligibleObject(@SerializedName("platinumnoteligible")
                                val data: CommonDialogDisplayObject?
)
