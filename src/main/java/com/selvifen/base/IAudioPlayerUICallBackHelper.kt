/*
 * Single-method callback taking an untyped item and its playing flag.
 */
package com.selvifen.base

interface IAudioPlayerUICallBackHelper {

    fun updateSelectedView(item: Any, isPlaying: Boolean)

}
