package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Context
import android.media.MediaPlayer

/**
 * Stand-in for the insurance partner SDK's clip player (the SDK is not served): plays the raw
 * clips one after another through the platform's MediaPlayer.
 */
class PlayMedia(private val context: Context, private val clips: IntArray) {

    fun execute() {
        play(0)
    }

    private fun play(index: Int) {
        if (index >= clips.size) return
        val player = MediaPlayer.create(context, clips[index]) ?: return
        player.setOnCompletionListener {
            it.release()
            play(index + 1)
        }
        player.start()
    }
}
