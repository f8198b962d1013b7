/*
 * Runs a one-second-interval countdown for the pack details screen, writing the remaining time
 * into tvLOTime and storing it in the fragment's mTimer on every tick. When time runs out it shows
 * the fragment's end popup.
 */
package com.selvifen.modules.buy

import android.os.CountDownTimer
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.FragmentPacksV2DetailsBinding
import java.util.concurrent.TimeUnit

class PacksCountdownTimer(
    millisInFuture: Long,
    private val fragment: PacksDetailsV2Fragment,
    private val binding: FragmentPacksV2DetailsBinding
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Failures from the binding or the popup are logged through TraceUtils and not rethrown
        // from the timer callback.
        try {
            binding.tvLOTime.text = "00 : 00 : 00"
            fragment.showEndPopup()
            fragment.mCountDownTimer?.cancel()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Each unit subtracts the larger ones first, e.g. 3,725,000 ms gives 1 hour, 2 minutes and
        // 5 seconds, shown as 01:02:05.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.HOURS.toMillis(hours))
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
        fragment.mTimer =millisUntilFinished
        // %02d pads to at least two digits, so 100 or more hours shows three digits.
        String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            minutes,
            seconds).also {
            binding.tvLOTime.text = it
        }
    }
}
