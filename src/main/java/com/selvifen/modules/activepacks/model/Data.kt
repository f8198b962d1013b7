/*
 * Holds the single message string that DeactivatePackModel carries, defaulting to empty.
 */
package com.selvifen.modules.activepacks.model

data class Data(
    val message: String = ""
)
