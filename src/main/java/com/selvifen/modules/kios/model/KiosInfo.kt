package com.selvifen.modules.kios.model

import com.selvifen.dialogs.model.CommonContentDisplayObject
import com.google.gson.annotations.SerializedName

/**
 * The kios header texts from appconfig.json; null when the file has no "kiosheading" entry.
 */
data class KiosInfo(
    @SerializedName("kiosheading")
    val kiosHeadingData: CommonContentDisplayObject? = null
)
