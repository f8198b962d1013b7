package com.selvifen.modules.siminformation.model

/**
 * Response of the VoLTE details request; data is null when the server sent none.
 */
data class VoLTEObject(
    val data: VoLTEData? = null
)
