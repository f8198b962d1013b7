/*
 * Title, description, colour, image and "more" link fields carried by each home page module entry.
 */
package com.selvifen.modules.home.model

data class Metadata(
    val bg_color: String,
    val category_id: String,
    val category_image: String,
    val description: String,
    val more_title: String,
    val more_url: String,
    val title: String
)
