/*
 * Binds the favourite layout, whose root LinearLayout holds a search field, tabs, a pager inside a
 * swipe refresh, and shimmer placeholders. The public constructor fills an eight-slot array, and
 * the private constructor casts each slot and passes the views to the parent. Both the root's tag
 * and the shimmer view's tag are cleared, and then the binding marks itself dirty. Since nothing
 * is data-bound, executeBindings only resets the flag.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentFavouiteBindingImpl extends FragmentFavouiteBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 2 to 7; slot 0 is the root, and slot 1, which is absent from this
        // map, is read as the shimmerView.
        sViewsWithIds.put(R.id.etSearchFavourite, 2);
        sViewsWithIds.put(R.id.tabsHeader, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.shimmerViewLayout, 6);
        sViewsWithIds.put(R.id.llContainer, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentFavouiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 covers the root, the shimmer view at slot 1 and the six id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentFavouiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order; for example,
        // llContainer is slot 7 but is passed second.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The shimmer view fills slot 1 without an entry in sViewsWithIds, and its tag is cleared
        // here just as the root's is.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // The first rebind is requested only after all fields, including the cleared tags, are set
        // up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x1 stands for a full rebind and replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the entire bind, because no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
