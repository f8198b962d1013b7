/*
 * Pins a CoordinatorLayout child to the top edge and slides it up by an offset chosen from its
 * state: no offset when expanded, its full height when hidden, and its height less the peek height
 * when collapsed. setState and setPeekHeight only store values and request layout. The offset is
 * applied in onLayoutChild, which also records the child so that later calls to those setters can
 * trigger a relayout.
 */
package com.calnevia.indosat.care.controls.TopSheetNew;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Keeps a sheet at the top of its CoordinatorLayout: expanded it shows whole, collapsed only its
 * bottom peek height shows, hidden it is above the top edge.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Any other int passed to setState is kept and laid out as collapsed, because offsetFor tests
     * only for expanded and hidden.
     */
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private int mState = STATE_COLLAPSED;
    private int mPeekHeight;
    private boolean mHideable;
    /**
     * Stays null until the first layout pass, so setters called before then just store their
     * value.
     */
    private View mView;

    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The parent does its normal layout first, so getTop is the unshifted position that the
        // offset is measured from.
        parent.onLayoutChild(child, layoutDirection);
        mView = child;
        // Shifts by the difference so the top lands on the target. For example, with height 300,
        // peek 100 and the collapsed state, the target is -200, the top is 0 and the shift is
        // -200.
        ViewCompat.offsetTopAndBottom(child, offsetFor(child) - child.getTop());
        return true;
    }

    private int offsetFor(View child) {
        if (mState == STATE_EXPANDED) {
            return 0;
        }
        if (mState == STATE_HIDDEN) {
            return -child.getHeight();
        }
        // The min stops a peek taller than the view from pushing it below its top. A peek of 400
        // on a 300-high view gives 0, the same as expanded.
        return Math.min(0, mPeekHeight - child.getHeight());
    }

    public void setPeekHeight(int peekHeight) {
        // A negative peek is clamped to 0, which makes the collapsed offset equal to the hidden
        // one.
        mPeekHeight = Math.max(0, peekHeight);
        if (mView != null) {
            mView.requestLayout();
        }
    }

    public int getPeekHeight() {
        return mPeekHeight;
    }

    public void setHideable(boolean hideable) {
        mHideable = hideable;
    }

    public void setState(int state) {
        // Hiding is ignored unless the sheet is hideable. Turning hideable off later leaves a
        // hidden state as it is.
        if (state == STATE_HIDDEN && !mHideable) {
            return;
        }
        mState = state;
        if (mView != null) {
            mView.requestLayout();
        }
    }

    public int getState() {
        return mState;
    }
}
