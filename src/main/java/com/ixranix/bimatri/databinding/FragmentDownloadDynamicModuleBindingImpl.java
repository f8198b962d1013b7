/*
 * Concrete binding for the dynamic-module download layout. It locates the root and thirteen
 * ID-bearing views in one pass over the tree and passes them to the abstract parent's constructor.
 * It also keeps a dirty-flag word to track pending rebinds. The layout has no binding variables or
 * observable fields, so executeBindings only clears the flags, and onFieldChange changes nothing.
 * Construction ends with invalidateAll, which marks the binding dirty and asks the library to
 * schedule a rebind.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ixranix.bimatri.R;

public class FragmentDownloadDynamicModuleBindingImpl extends FragmentDownloadDynamicModuleBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through this table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource ID to its slot in the bindings array. Slot 0 holds the layout
        // root, which is why numbering here starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbarConsent, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.tvTittle, 5);
        sViewsWithIds.put(R.id.clBanner, 6);
        sViewsWithIds.put(R.id.ivImage, 7);
        sViewsWithIds.put(R.id.shimmerView, 8);
        sViewsWithIds.put(R.id.tvLoadingTitle, 9);
        sViewsWithIds.put(R.id.tvLoadingPercentage, 10);
        sViewsWithIds.put(R.id.progressLoading, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.tvLoadingContent, 13);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentDownloadDynamicModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus the thirteen IDs registered above, so
        // index 13 (tvLoadingContent) is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadDynamicModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds; for example, bindings[2] is
        // appBarLayout and bindings[12] is progressBar. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (CoordinatorLayout) bindings[1]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[12]
            , (ProgressBar) bindings[11]
            , (ShimmerFrameLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag placed on the root by the layout once mapping has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses; setting it marks the binding as needing
                // one pass of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings take when writing
            // the flags.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation until
     * executeBindings first clears it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
