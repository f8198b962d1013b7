/*
 * Holds mission profile values for a user. Gson maps the JSON key avatar_image to avatarImage;
 * other keys match property names.
 */
package com.selvifen.templates.myim3world.model

import com.google.gson.annotations.SerializedName

data class MyIm3WorldMission(
    val coin: Int,
    val diamond: Int,
    val fame: Int,
    val follower: Int,
    val following: Int,
    val gamer_type: String,
    val missions_list: List<String>,
    val nick_name: String,
    val rank: String? = null,
    @SerializedName("avatar_image") val avatarImage: String? = null,
)
