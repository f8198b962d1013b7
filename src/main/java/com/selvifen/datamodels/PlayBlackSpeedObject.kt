/*
 * Groups the playback speed and sleep menus, each a CommonMenuListObject read by Gson.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

data class PlayBlackSpeedObject(
	@SerializedName("playbackspeed")
	val playBackSpeed: CommonMenuListObject?,
	@SerializedName("playbacksleep")
	val playerSleepMode: CommonMenuListObject?
)
