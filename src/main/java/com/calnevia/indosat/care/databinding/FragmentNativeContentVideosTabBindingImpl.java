/*
 * Binds the videos-tab layout, which has no variables or expressions, so its only state is a dirty
 * flag. The constructor maps eleven view slots with mapBindings and sViewsWithIds, passes them to
 * the superclass in its parameter order, clears the lookup tags and calls invalidateAll. Each
 * later rebind only resets the flag to zero.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class FragmentNativeContentVideosTabBindingImpl extends FragmentNativeContentVideosTabBinding {

    /**
     * Maps view ids to bindings slots, for example R.id.viewpager to slot 10, which is cast to
     * ViewPager2; slots 0 and 1, the root FrameLayout and shimmerView, are not listed and are
     * found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.templateFail, 2);
        sViewsWithIds.put(R.id.templateAlert, 3);
        sViewsWithIds.put(R.id.ivMessageStatus, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.bannerCategories, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentNativeContentVideosTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10; null because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentNativeContentVideosTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes are listed in superclass parameter order, for example bannerCategories from
        // slot 7 first; swapping two slot indexes breaks a cast or binds the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (Barrier) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ShimmerFrameLayout) bindings[1]
            , (TabLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[2]
            , (CustomTextView) bindings[5]
            , (ViewPager2) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two tag-located views have their lookup tags cleared once they are mapped.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones start value becomes 0x1 and one
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the same lock that hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist because the superclass got a count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a rebind only clears the flag, for example from 0x1 to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
