package com.selvifen.modules.activepacks.model

import com.selvifen.datamodels.CommonMenuListObject

/**
 * The active-pack menu popup of "appconfig.json", in English and Indonesian.
 */
data class PackageMenuPopupObject(
    val packageMenuObject: CommonMenuListObject?,
)
