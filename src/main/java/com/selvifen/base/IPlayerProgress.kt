/*
 * Callback contract for playing state, progress value and total duration.
 */
package com.selvifen.base

interface IPlayerProgress {

    fun onIsPlayingChanged(isPlaying: Boolean)

    fun updateProgress(progress: Int)

    fun updateEndTimeWhenPlayerReady(duration: Long)
}
