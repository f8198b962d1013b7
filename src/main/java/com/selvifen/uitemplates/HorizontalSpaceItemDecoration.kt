/*
 * Adds right-side spacing between the items of a list, so no gap trails the last item.
 */
package com.selvifen.uitemplates

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts aSpace pixels after every item except the last one.
 */
class HorizontalSpaceItemDecoration(private val aSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Example: with 3 items, positions 0 and 1 get aSpace and position 2 gets none. A detached
        // view or a missing adapter gets no spacing.
        if (position != RecyclerView.NO_POSITION && position < itemCount - 1) {
            outRect.right = aSpace
        }
    }
}
