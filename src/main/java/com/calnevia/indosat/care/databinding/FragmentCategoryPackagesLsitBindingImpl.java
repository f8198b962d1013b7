/*
 * Concrete binding for fragment_category_packages_lsit. mapBindings fills a 4-slot array: the root
 * NestedScrollView goes to slot 0, the shimmer view to slot 1, and the id-mapped list and frame to
 * slots 2 and 3. The constructor then passes those slots to the abstract class. There are no
 * variables, so the flag methods only record whether a rebind is pending.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentCategoryPackagesLsitBindingImpl extends FragmentCategoryPackagesLsitBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only two ids are listed; slots 0 and 1 are located by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvPackageList, 2);
        sViewsWithIds.put(R.id.shimmerViewLayout, 3);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentCategoryPackagesLsitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, shimmer view, list and frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentCategoryPackagesLsitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // shimmerView has no entry in the id table and is located by its tag, so that tag is reset
        // to null once the view is in place.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Sets the flag so that a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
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
            // There is nothing to write to views, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
