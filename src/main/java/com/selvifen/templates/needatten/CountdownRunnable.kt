/*
 * Counts down on a Handler once per second, writing days and hours:minutes:seconds into a
 * TextView.
 */
package com.selvifen.templates.needatten

import android.os.Handler
import android.widget.TextView

import com.selvifen.utils.TraceUtils

class CountdownRunnable(
    private val handler: Handler,
    holder: TextView,
    millisUntilFinished: Long = 40000
) : Runnable {
    /**
     * Both fields are var, so the caller can retarget the TextView or reset the remaining time
     * between runs.
     */
    var holder: TextView = holder
    var millisUntilFinished: Long = millisUntilFinished

    override fun run() {
        // For example, 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day, shown as "1 days :
        // 1:1:1". The fields are not zero-padded.
        val seconds: Long = this.millisUntilFinished / 1000
        val minutes: Long = seconds / 60
        val hours: Long = minutes / 60
        val days: Long = hours / 24


        holder.text = "$days days : ${hours % 24}:${minutes % 60}:${seconds % 60}"
        // The default of 40000 shows 40 down to 0 across 41 runs. Once 0 has been shown the value
        // becomes -1000.
        this.millisUntilFinished -= 1000

        TraceUtils.logE(
            "CountdownRunnable", "$days days : ${hours % 24}:${minutes % 60}:${seconds % 60}"
        )
        // This reposts itself until zero has been shown. handler.removeCallbacks(this) stops it earlier.
        if (this.millisUntilFinished >= 0) handler.postDelayed(this, 1000)
    }
}
