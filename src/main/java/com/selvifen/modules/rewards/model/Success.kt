/*
 * Holds a title, description, icon and two buttons, each with its own link string.
 */
package com.selvifen.modules.rewards.model

data class Success(
    val button1: String,
    val button1_url: String,
    val button2: String,
    val button2_url: String,
    val description1: String,
    val title: String,
    val top_icon: String
)
