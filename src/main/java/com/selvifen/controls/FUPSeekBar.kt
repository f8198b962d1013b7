/*
 * Turns the label text into the seek bar's thumb. Each time progressText is set, a thumb layout is
 * inflated and given the text. It is then measured at its natural size, laid out and drawn into a
 * new bitmap, which becomes the thumb drawable.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import com.ixranix.bimatri.databinding.LayoutSeekbarThumbBinding

/**
 * Fair-usage quota bar: a seek bar whose thumb is a label showing [progressText] (the quota used).
 */
class FUPSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var progressText: String = ""
        set(value) {
            field = value
            thumb = thumbWithText(value)
        }

    private fun thumbWithText(text: String): BitmapDrawable {
        val thumbBinding = LayoutSeekbarThumbBinding.inflate(LayoutInflater.from(context))
        thumbBinding.tvProgress.text = text
        val view = thumbBinding.root
        // UNSPECIFIED lets the label take the size its text needs. Without the measure and layout
        // steps, the view has no size and the draw paints nothing.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // An empty label may measure zero wide or high, and the floor of 1 keeps createBitmap from
        // throwing on a zero size.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return BitmapDrawable(resources, bitmap)
    }
}
