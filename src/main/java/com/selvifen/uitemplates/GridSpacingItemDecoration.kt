package com.selvifen.uitemplates

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid with aSpanCount columns by aSpacing pixels. With aIncludeEdge the
 * outer edges get the spacing too. With aIncludeVertical false only the columns are spaced, and
 * the rows touch.
 */
class GridSpacingItemDecoration(
    private val aSpanCount: Int,
    private val aSpacing: Int,
    private val aIncludeEdge: Boolean,
    private val aIncludeVertical: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || aSpanCount <= 0) {
            return
        }
        val column = position % aSpanCount
        if (aIncludeEdge) {
            outRect.left = aSpacing - column * aSpacing / aSpanCount
            outRect.right = (column + 1) * aSpacing / aSpanCount
            if (aIncludeVertical) {
                if (position < aSpanCount) {
                    outRect.top = aSpacing
                }
                outRect.bottom = aSpacing
            }
        } else {
            outRect.left = column * aSpacing / aSpanCount
            outRect.right = aSpacing - (column + 1) * aSpacing / aSpanCount
            if (aIncludeVertical && position >= aSpanCount) {
                outRect.top = aSpacing
            }
        }
    }
}
