package com.selvifen.modules.activepacks.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * The package removal popup of "popup.json", in English and Indonesian.
 */
data class PackageRemovalPopupObject(
    val packageRemoval: CommonDialogDisplayObject?,
)
