package com.selvifen.modules.appWidget

import android.net.Uri

/** UI model for one feature banner row; slots with no image and no title/url are treated as empty placeholders. */
data class FeatureGameBannerDisplay(
    val imageUri: Uri?,
    val title: String,
    val url: String,
    val contentId: String
) {
    /**
     * contentId is not checked, so a slot holding only a contentId still counts as empty.
     */
    val isEmptySlot: Boolean get() = title.isEmpty() && url.isEmpty() && imageUri == null
}
