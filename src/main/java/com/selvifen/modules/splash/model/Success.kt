/*
 * Text and image fields for the success block inside InappUpdate.
 */
package com.selvifen.modules.splash.model

data class Success(
    val button: String,
    val image: String,
    val description: String,
    val title: String
)
