package com.selvifen.modules.networkcoverage.model

import android.graphics.Color

/**
 * One KMZ layer of the coverage map: where it is downloaded from, the colour its shapes are drawn
 * in and the name its markers and log lines carry.
 */
data class KmzLayerConfig(
    val url: String,
    val color: Int,
    val layerName: String
) {
    companion object {
        /** A config whose colour is given as "#RRGGBB" (or "#AARRGGBB"). */
        @JvmStatic
        fun fromHexColor(url: String, hexColor: String, layerName: String): KmzLayerConfig =
            KmzLayerConfig(url, Color.parseColor(hexColor), layerName)
    }
}
