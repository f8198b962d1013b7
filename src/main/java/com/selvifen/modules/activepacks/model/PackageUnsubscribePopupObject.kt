package com.selvifen.modules.activepacks.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * The unsubscribe popup of "popup.json", in English and Indonesian.
 */
data class PackageUnsubscribePopupObject(
    val packageUnsubscribe: CommonDialogDisplayObject?,
)
