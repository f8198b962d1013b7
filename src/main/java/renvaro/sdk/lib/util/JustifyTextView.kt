/*
 * Draws the text line by line itself rather than through the base class, and uses the layout only
 * for each line's start, end and baseline. A line that ends a paragraph, or that holds a single
 * word, is drawn as it is. Every other line is split on spaces, and the width its words leave over
 * is shared equally among the gaps between them.
 */
package renvaro.sdk.lib.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that justifies its text: every line but the last of a paragraph is spread to the
 * full width by widening the gaps between its words.
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Before the first layout pass there is no layout yet, so the base class draws the text.
        val layout = layout ?: return super.onDraw(canvas)
        paint.color = currentTextColor
        paint.drawableState = drawableState
        // This is the width a justified line must fill: the measured width inside the compound
        // padding on both sides.
        val width = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat()
        val text = text.toString()
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val line = text.substring(start, end)
            val y = (layout.getLineBaseline(i) + extendedPaddingTop).toFloat()
            val x = compoundPaddingLeft.toFloat()
            val words = line.trimEnd().split(' ')
            // A line closes its paragraph when its text ends in a newline or when it is the
            // layout's last line.
            val lastOfParagraph = i == layout.lineCount - 1 || line.endsWith("\n")
            if (lastOfParagraph || words.size < 2) {
                canvas.drawText(line.trimEnd('\n'), x, y, paint)
                continue
            }
            val wordsWidth = words.sumOf { paint.measureText(it).toDouble() }.toFloat()
            // Example: on a width of 300 px, three words measuring 240 px together give two gaps
            // of 30 px each.
            val gap = (width - wordsWidth) / (words.size - 1)
            var left = x
            for (word in words) {
                canvas.drawText(word, left, y, paint)
                left += paint.measureText(word) + gap
            }
        }
    }
}
