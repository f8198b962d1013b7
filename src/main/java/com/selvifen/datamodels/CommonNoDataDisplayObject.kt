/*
 * Holds one display data entry under each of the keys en and id, either of which may be null.
 */
package com.selvifen.datamodels

data class CommonNoDataDisplayObject(
    val en: CommonNoDataDisplayData?,
    val id: CommonNoDataDisplayData?
)
