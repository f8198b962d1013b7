/*
 * Holds the background, icon, image, video, title and link strings for one world entry as
 * immutable values with data-class equality and copy.
 */
package com.selvifen.templates.myim3world.model

data class Myim3world (
        val bg_image: String,
        val coin_icon: String,
        val diamond_icon: String,
        val fame_icon: String,
        val image: String,
        val rankbg_image: String,
        val games_video_image: String,
        val games_video_url: String,
        val title: String,
        val url: String
    )
