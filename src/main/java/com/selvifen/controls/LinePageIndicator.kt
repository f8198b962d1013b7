/*
 * Draws the indicator from the attached pager's adapter count and a current page index. Two paths
 * keep that index in step: onPageSelected when the pager changes page, and setCurrentItem when the
 * caller moves it. setViewPager must come first, because until then, or while the adapter is
 * empty, nothing is drawn. Sizes and colours come from attributes, with density-scaled defaults.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of short lines, one per page of a ViewPager, the current page's line in the selected colour.
 * Reads the LinePageIndicator attributes of com.selvifen.controls.R.
 */
class LinePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var centered = true
    private var gapWidth: Float
    private var selectedWidth: Float
    private var unselectedWidth: Float
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.LinePageIndicator, defStyleAttr, 0)
        centered = a.getBoolean(R.styleable.LinePageIndicator_centered, true)
        gapWidth = a.getDimension(R.styleable.LinePageIndicator_gapWidth, 4 * density)
        selectedWidth = a.getDimension(R.styleable.LinePageIndicator_selectedIndicatorWidth, 16 * density)
        unselectedWidth = a.getDimension(R.styleable.LinePageIndicator_unselectedIndicatorWidth, 8 * density)
        val stroke = a.getDimension(R.styleable.LinePageIndicator_strokeWidth, 3 * density)
        selectedPaint.color = a.getColor(R.styleable.LinePageIndicator_selectedColor, Color.DKGRAY)
        unselectedPaint.color = a.getColor(R.styleable.LinePageIndicator_unselectedColor, Color.LTGRAY)
        a.recycle()
        selectedPaint.strokeWidth = stroke
        unselectedPaint.strokeWidth = stroke
    }

    fun setViewPager(pager: ViewPager) {
        // If the old pager kept this listener, its page changes would go on moving this indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        currentPage = pager.currentItem
        invalidate()
    }

    fun setCurrentItem(item: Int) {
        viewPager?.currentItem = item
        currentPage = item
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.count ?: 0
        if (count == 0) return
        // The row is one selected line, count-1 unselected lines and count-1 gaps. With 3 pages at
        // the density-2 defaults, that is 32 + 2*16 + 2*8 = 80 px.
        val total = selectedWidth + (count - 1) * unselectedWidth + (count - 1) * gapWidth
        // Centred, the row starts half the leftover width in, so an 80 px row in a 200 px view
        // begins at x = 60. Uncentred, it starts at the left padding.
        var x = if (centered) (width - total) / 2f else paddingLeft.toFloat()
        val y = height / 2f
        for (i in 0 until count) {
            val w = if (i == currentPage) selectedWidth else unselectedWidth
            canvas.drawLine(x, y, x + w, y, if (i == currentPage) selectedPaint else unselectedPaint)
            x += w + gapWidth
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
