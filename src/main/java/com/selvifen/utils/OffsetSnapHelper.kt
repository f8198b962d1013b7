/*
 * Snaps list items so the chosen item's start edge lines up with the list's start padding, instead
 * of centring it. findSnapView picks the target through getStartView for a LinearLayoutManager,
 * and calculateDistanceToFinalSnap turns that view into the scroll offsets to apply. Both methods
 * create the horizontal and vertical OrientationHelper lazily and cache them in the public fields.
 * Each cached helper stays bound to the layout manager that was passed when it was created.
 */
package com.selvifen.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class OffsetSnapHelper: LinearSnapHelper() {
    @JvmField
    var mHorizontalHelper: OrientationHelper? = null
    @JvmField
    var mVerticalHelper: OrientationHelper? = null

    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * The result holds the x then y scroll that moves targetView's decorated start onto
     * startAfterPadding, e.g. a start of 130 with padding 16 gives 114; an axis that cannot scroll
     * gets 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        out[0] = if (layoutManager.canScrollHorizontally()) {
            if (mHorizontalHelper == null) mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
            mHorizontalHelper?.let {
                it.getDecoratedStart(targetView) - it.startAfterPadding
            }
        } else {
            0
        }!!

        out[1] = if (layoutManager.canScrollVertically()) {
            if (mVerticalHelper == null) mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
            mVerticalHelper?.let {
                it.getDecoratedStart(targetView) - it.startAfterPadding
            }

        } else {
            0
        }!!
        return out
    }

    /**
     * Horizontal lists use the horizontal helper and all other LinearLayoutManagers use the
     * vertical one; other manager types fall back to LinearSnapHelper's centre-based choice.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.canScrollHorizontally()) {
                if (mHorizontalHelper == null) mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
                mHorizontalHelper?.let {
                     getStartView(layoutManager, it)
                }
            } else {
                if (mVerticalHelper == null) mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
                mVerticalHelper?.let {
                    getStartView(layoutManager, it)
                }
            }
        }
        return super.findSnapView(layoutManager)
    }

    // Snaps to the first visible item if at least half of it is shown, otherwise to the next one
    fun getStartView(manager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (manager is LinearLayoutManager) {
            val firstChild = manager.findFirstVisibleItemPosition()
            val isLastItem = manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
            // Returning null means no snap, so once the last item is fully visible the end of the
            // list is not pulled back to align the first item.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }
            val child = manager.findViewByPosition(firstChild)
            // getDecoratedEnd is measured from the parent's edge. For a 200-pixel item, an end at
            // 120 passes (120 ≥ 100) and the item is kept, while an end at 80 moves on to the next
            // item.
            if (helper.getDecoratedEnd(child!!) >= helper.getDecoratedMeasurement(child) / 2
                && helper.getDecoratedEnd(child) > 0
            ) {
                return child
            } else {
                return if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    null
                } else {
                    // This can be null if the next position has no laid-out view.
                    manager.findViewByPosition(firstChild + 1)
                }
            }
        }
        return super.findSnapView(manager)
    }
}
