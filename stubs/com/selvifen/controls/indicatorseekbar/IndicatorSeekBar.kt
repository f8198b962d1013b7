// Stand-in for the IndicatorSeekBar library's seek bar (the library copied into the app's controls
// module, whose sources are not in the tree): a seek bar from min to max in whole steps, with its tick
// texts spread in a row below it, reporting to an OnSeekChangeListener; the layout's isb_min and isb_max
// set its range.
package com.selvifen.controls.indicatorseekbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.selvifen.controls.R

class IndicatorSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBar = AppCompatSeekBar(context)
    private val tickTexts = LinearLayout(context)
    private var listener: OnSeekChangeListener? = null

    var min = 0f
        set(value) {
            val keep = progress
            field = value
            seekBar.max = (max - value).toInt().coerceAtLeast(0)
            progress = keep
        }
    var max = 100f
        set(value) {
            val keep = progress
            field = value
            seekBar.max = (value - min).toInt().coerceAtLeast(0)
            progress = keep
        }
    var progress: Int
        get() = min.toInt() + seekBar.progress
        set(value) {
            seekBar.progress = (value - min.toInt()).coerceIn(0, seekBar.max)
        }

    init {
        orientation = VERTICAL
        seekBar.max = 100
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar).apply {
            min = getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f)
            max = getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f)
            recycle()
        }
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tickTexts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
                listener?.onSeeking(SeekParams(this@IndicatorSeekBar).also {
                    it.progress = progress
                    it.progressFloat = progress.toFloat()
                    it.fromUser = fromUser
                })
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                listener?.onStartTrackingTouch(this@IndicatorSeekBar)
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                listener?.onStopTrackingTouch(this@IndicatorSeekBar)
            }
        })
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    /** Shows [texts] under the bar, the first at its start and the last at its end. */
    fun customTickTexts(texts: Array<String>) {
        tickTexts.removeAllViews()
        texts.forEachIndexed { i, text ->
            tickTexts.addView(TextView(context).apply {
                this.text = text
                gravity = when (i) {
                    0 -> Gravity.START
                    texts.size - 1 -> Gravity.END
                    else -> Gravity.CENTER_HORIZONTAL
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
