/*
 * Puts a vertical divider after each item of a horizontal RecyclerView except the last.
 * getItemOffsets reserves the divider's intrinsic width to the right of each qualifying child, and
 * onDraw paints the drawable into that gap. Both methods use the same test on the adapter
 * position, so space and drawing always agree.
 */
package com.selvifen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a divider after every item of a horizontal list except the last,
 * and leaves room for it.
 */
class HorizontalDividerItemDecoration(aContext: Context, @DrawableRes aDividerRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * This may be null, and then no space is reserved and nothing is drawn.
     */
    private val mDivider: Drawable? = ContextCompat.getDrawable(aContext, aDividerRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get a right offset equal to the divider width and
        // position 4 gets none. A view that has no adapter position, such as one being removed,
        // also gets no offset.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.right = mDivider?.intrinsicWidth ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = mDivider ?: return
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Same rule as getItemOffsets, so a divider is only drawn where space was reserved.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just past the child's right margin, which is where the decoration
            // offset begins.
            val left = child.right + params.rightMargin
            // The divider spans the list's height inside its top and bottom padding.
            divider.setBounds(left, top, left + divider.intrinsicWidth, bottom)
            divider.draw(c)
        }
    }
}
