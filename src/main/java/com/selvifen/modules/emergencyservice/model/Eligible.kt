/*
 * Holds the button, image, title, desc and info strings for the eligible state.
 */
package com.selvifen.modules.emergencyservice.model

data class Eligible(
    val button: String,
    val image: String,
    val title: String,
    val desc: String,
    val info: String
)
