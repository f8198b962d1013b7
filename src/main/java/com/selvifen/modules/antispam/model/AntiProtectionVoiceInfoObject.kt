/*
 * Pairs the statistics payload with its transid on a CommonObject; data stays null when the JSON
 * has no data key.
 */
package com.selvifen.modules.antispam.model

import com.selvifen.dataclass.CommonObject
import com.google.gson.annotations.SerializedName

data class AntiProtectionVoiceInfoObject(
    @SerializedName("transid")
    val transId: String? = null,
    val data: AntiProtectionVoiceInfoData? = null
) : CommonObject()
