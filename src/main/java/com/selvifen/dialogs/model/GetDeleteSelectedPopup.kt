package com.selvifen.dialogs.model

/**
 * Read from popup.json: the English and Indonesian texts of the popup that deletes the selected
 * favourites.
 */
data class GetDeleteSelectedPopup(
    val deleteSelectedItems: CommonDialogDisplayObject? = null,
)
