package com.selvifen.modules.activepacks.model

import com.selvifen.dialogs.model.CommonDialogDisplayObject

/**
 * The platinum note popup of "appconfig.json", in English and Indonesian.
 */
data class PlatinumNotePopupObject(
    val packagePlatinumNote: CommonDialogDisplayObject?,
)
