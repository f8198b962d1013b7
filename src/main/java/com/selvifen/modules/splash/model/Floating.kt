/*
 * Gson model holding two optional FloatingImages sets under keys en and id, plus placement and
 * swipe flags.
 */
package com.selvifen.modules.splash.model

import com.google.gson.annotations.SerializedName

/**
 * rightSwipe is read from JSON key rigthswipe, while leftSwipeDone uses its own name as key.
 */
data class Floating(
    val en: FloatingImages? = null,
    val id: FloatingImages? = null,
    @SerializedName("onhome") val onHome: Boolean = false,
    @SerializedName("onlifestyle") val onLifestyle: Boolean = false,
    @SerializedName("rigthswipe") var rightSwipe: Boolean = false,
    @SerializedName("leftswipe") var leftSwipe: Boolean = false,
    var leftSwipeDone: Boolean = false
)
