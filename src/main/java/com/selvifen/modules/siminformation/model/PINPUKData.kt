package com.selvifen.modules.siminformation.model

/**
 * One response holds both numbers: the PIN and the PUK of the SIM.
 */
data class PINPUKData(
    val pinNumber: String? = null,
    val pukNumber: String? = null
)
