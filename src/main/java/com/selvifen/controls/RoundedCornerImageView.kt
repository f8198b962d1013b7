/*
 * An image view that clips everything it draws to a rectangle whose four corners each have their
 * own radius. Radii come from XML attributes at construction or from later setCornerRadii calls.
 * Both rebuild the shared path, and onSizeChanged rebuilds it again from the new bounds, because
 * the path depends on both radii and size.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

import com.ixranix.bimatri.R

@StabilityInferred(parameters = 0)
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Define paths for the shape
    val path = Path()
    /**
     * Stays empty until onSizeChanged, so a path built earlier, as in init, has no area until
     * layout gives the view a size.
     */
    val rect = RectF()

    // Custom corner radii array
    var cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    init {
        // Retrieve custom attributes
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedCornerImageView)
            val topLeft = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerTopLeft, 0f)
            val topRight = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerTopRight, 0f)
            val bottomLeft = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerBottomLeft, 0f)
            val bottomRight = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerBottomRight, 0f)
            typedArray.recycle()

            // Set corner radii
            setCornerRadii(topLeft, topRight, bottomLeft, bottomRight)
        }
    }

    // Method to set corner radii individually
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        // Path.addRoundRect takes x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left. For example, setCornerRadii(8f, 8f, 0f, 0f) gives [8,8,8,8,0,0,0,0], which
        // rounds only the top corners.
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        path.reset()
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        path.close()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        path.close()
    }

    /**
     * save and restore keep this clip from affecting drawing done on the same canvas after this
     * view.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
