/*
 * Overrides the two hooks LinearSnapHelper uses when a fling or scroll settles. findSnapView picks
 * the item to align, and calculateDistanceToFinalSnap gives how far to scroll so that item's start
 * edge meets the start padding, or its end edge the end padding. Only a horizontal
 * LinearLayoutManager gets this treatment: findSnapView falls back to the parent's centre
 * snapping, and the distance stays {0, 0} when the list can't scroll horizontally. The
 * OrientationHelper is cached and rebuilt whenever a different layout manager is passed.
 */
package com.calnevia.indosat.care.controls;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so an item lines up with the start (or end) edge, rather than the
 * centre as LinearSnapHelper does.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public final int gravity;
    private OrientationHelper horizontalHelper;
    private RecyclerView.LayoutManager helperLayoutManager;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            if (isEndGravity()) {
                // An item ending at 1100 with the end edge at 1080 gives 20px, scrolling forward
                // until the item's end meets the edge.
                out[0] = helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
            } else {
                // An item starting at -40 with no start padding gives -40, scrolling back until
                // its start meets the edge.
                out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
            }
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        if (isEndGravity()) {
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            if (lastPosition == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.findViewByPosition(lastPosition);
            // When the first item is fully visible the list is at its start, so nothing is
            // snapped.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                return null;
            }
            // The last visible item is chosen if at least half of it lies inside the end edge,
            // otherwise the one before it. With width 200 and the end at 1000, a start of 900 or
            // less picks it.
            if (helper.getDecoratedStart(child) <= helper.getEndAfterPadding() - helper.getDecoratedMeasurement(child) / 2) {
                return child;
            }
            return layoutManager.findViewByPosition(lastPosition - 1);
        }
        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) {
            return null;
        }
        View child = layoutManager.findViewByPosition(firstPosition);
        // When the last item is fully visible the list has reached its end and is left where it
        // is.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        // The first visible item is kept when at least half of it shows, and the > 0 test rejects
        // an item lying wholly before the start. With width 300, an end at 160 keeps it and an end
        // at 120 moves to the next item.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
            return child;
        }
        // findViewByPosition returns null if the next item is not laid out, and then nothing is
        // snapped.
        return layoutManager.findViewByPosition(firstPosition + 1);
    }

    private boolean isEndGravity() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // An OrientationHelper is bound to one layout manager, so a new one is made when the
        // list's manager changes.
        if (horizontalHelper == null || helperLayoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            helperLayoutManager = layoutManager;
        }
        return horizontalHelper;
    }
}
