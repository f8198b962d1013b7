/*
 * Pairs two nullable CommonContentDisplayData values, so either may be absent.
 */
package com.selvifen.dialogs.model

data class CommonContentDisplayObject(
    val en: CommonContentDisplayData?,
    val id: CommonContentDisplayData?,
)
