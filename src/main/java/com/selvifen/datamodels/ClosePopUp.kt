/*
 * Holds the image, title, description and two button labels for one popup, all required strings.
 */
package com.selvifen.datamodels

data class ClosePopUp(
    val image: String,
    val button2: String,
    val description: String,
    val title: String,
    val button1: String
)
