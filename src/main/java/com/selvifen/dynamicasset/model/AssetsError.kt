/*
 * Describes an asset failure with a message, a code that defaults to -1, and an optional payload.
 */
package com.selvifen.dynamicasset.model

data class AssetsError(
    val errorsDesc: String = "",
    val errorCode: Int= -1,
    val data: Any? = null
)
