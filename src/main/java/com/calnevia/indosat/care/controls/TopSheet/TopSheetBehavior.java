/*
 * Keeps the older package's type for the top sheet behaviour. It inherits all its work from the
 * TopSheetNew class and adds a typed lookup of the behaviour attached to a view.
 */
package com.calnevia.indosat.care.controls.TopSheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The top sheet behaviour under its older package name; it works as the TopSheetNew one. */
public class TopSheetBehavior<V extends View> extends com.calnevia.indosat.care.controls.TopSheetNew.TopSheetBehavior<V> {

    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view whose layout params are not a CoordinatorLayout's has no behaviour, and is then
        // treated the same as one holding the wrong behaviour.
        CoordinatorLayout.Behavior<?> behavior = params instanceof CoordinatorLayout.LayoutParams
                ? ((CoordinatorLayout.LayoutParams) params).getBehavior() : null;
        // Only a behaviour of this subclass passes; one that is only of the TopSheetNew type
        // throws IllegalArgumentException.
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }
}
