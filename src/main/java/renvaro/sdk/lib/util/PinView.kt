/*
 * An edit text that keeps its normal input handling but draws its own boxes instead of the text.
 * The length filter limits input to itemCount characters, onMeasure sizes the view from itemCount,
 * and onDraw divides the actual width into that many boxes. Changing itemCount resets the filter
 * and requests a new layout, so the number of boxes and the accepted length stay equal.
 */
package renvaro.sdk.lib.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * PIN entry: takes up to [itemCount] digits and draws them one to a box, each box outlined and
 * the digits masked with a dot.
 */
class PinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var itemCount = 6
        set(value) {
            field = value
            // Assigning a new array replaces the whole filter set, so any filter set earlier is
            // dropped.
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
        }

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.GRAY
    }
    private val box = RectF()

    init {
        // Limits input to digits, with the numeric password variation.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        isCursorVisible = false
        // With no background, only the drawn boxes outline the field.
        background = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred size uses 48 dp boxes with 8 dp between them. With 6 items and no padding,
        // that is 6*48 + 5*8 = 328 dp wide and 48 dp tall, and resolveSize then fits it to the
        // parent's limits.
        val size = (48 * resources.displayMetrics.density).toInt()
        val spacing = (8 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(itemCount * size + (itemCount - 1) * spacing + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val spacing = 8 * resources.displayMetrics.density
        // Box width comes from the real width, so the boxes stretch or shrink when the parent
        // gives a size other than the preferred one.
        val size = (width - paddingLeft - paddingRight - (itemCount - 1) * spacing) / itemCount
        val digits = text?.length ?: 0
        val textPaint = paint.apply { color = currentTextColor }
        for (i in 0 until itemCount) {
            val left = paddingLeft + i * (size + spacing)
            box.set(left, paddingTop.toFloat(), left + size, height - paddingBottom.toFloat())
            // While the view has focus, the box where the next digit goes is outlined in the text
            // color. When every box is filled, no box matches.
            boxPaint.color = if (i == digits && isFocused) currentTextColor else Color.GRAY
            canvas.drawRect(box, boxPaint)
            if (i < digits) {
                // A filled box shows a dot with a radius of a quarter of the text size, not the
                // digit itself.
                canvas.drawCircle(box.centerX(), box.centerY(), textPaint.textSize / 4, textPaint)
            }
        }
    }
}
