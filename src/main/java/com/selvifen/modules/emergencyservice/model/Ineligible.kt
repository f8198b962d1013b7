/*
 * Groups display strings for one screen; only image is optional and defaults to null.
 */
package com.selvifen.modules.emergencyservice.model

data class Ineligible(
    val button: String,
    val image: String? = null,
    val title: String,
    val reason: String,
    val info: String,
)
