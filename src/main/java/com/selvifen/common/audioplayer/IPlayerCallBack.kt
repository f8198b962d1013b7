package com.selvifen.common.audioplayer

/**
 * Callback interface for playback progress and state updates from the audio player.
 *
 * Implemented by [AudioPlayerView] (mini-player) to synchronize UI with playback state.
 */
interface IPlayerCallBack {
    /**
     * Called as the audio progresses.
     *
     * @param progress Current playback progress.
     * @param hours Formatted hour string of the current position.
     * @param minutes Formatted minute string of the current position.
     * @param seconds Formatted second string of the current position.
     */
    fun updateProgress(progress: Int, hours: String, minutes: String, seconds: String)

    /** Called when the play/pause state changes. */
    fun onIsPlayingChanged(isPlaying: Boolean)

    /**
     * Called once the player is ready and duration/end-time is known.
     *
     * @param duration Total duration in milliseconds.
     * @param hours Formatted hour of the total duration.
     * @param minutes Formatted minute of the total duration.
     * @param seconds Formatted second of the total duration.
     */
    fun updateEndTimeWhenPlayerReady(
        duration: Long,
        hours: String,
        minutes: String,
        seconds: String
    )

    /** Called when the player auto-pauses. */
    fun onAutoPaused()

    /** Called when playback of the current item finishes. */
    fun onCompletedPlaying()
}
