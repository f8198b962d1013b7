/*
 * Pairs two nullable CommonDialogDisplayData values, so callers must handle either missing.
 */
package com.selvifen.dialogs.model

data class CommonDialogDisplayObject(
    val en: CommonDialogDisplayData?,
    val id: CommonDialogDisplayData?,
)
