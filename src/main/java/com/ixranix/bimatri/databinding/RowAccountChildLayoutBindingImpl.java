/*
 * Data-binding implementation for row_account_child_layout. The static table maps twelve view IDs
 * to slots, and mapBindings fills an array of thirteen views from the root. The private
 * constructor hands slots 1 to 12 to the superclass in that same order. The dirty flags are reset
 * to one bit by invalidateAll and cleared by executeBindings, and each of these accesses holds the
 * instance lock.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

/**
 * Binds the row_account_child_layout layout. It has no binding expressions, so a rebind only clears the dirty flags.
 */
public class RowAccountChildLayoutBindingImpl extends RowAccountChildLayoutBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clProfile, 1);
        sViewsWithIds.put(R.id.cvProfile, 2);
        sViewsWithIds.put(R.id.ivProfilePic, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.mainCardView2, 5);
        sViewsWithIds.put(R.id.sfPlatinumImg, 6);
        sViewsWithIds.put(R.id.sflIcon, 7);
        sViewsWithIds.put(R.id.tvMobile, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvSwitch, 10);
        sViewsWithIds.put(R.id.tvType, 11);
        sViewsWithIds.put(R.id.tvTypeImage, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowAccountChildLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the twelve IDs in sViewsWithIds. Adding a view with an ID
        // means updating both this count and the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowAccountChildLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.selvifen.controls.CustomTextView) bindings[8]
            , (com.selvifen.controls.CustomTextView) bindings[9]
            , (com.selvifen.controls.CustomTextView) bindings[10]
            , (com.selvifen.controls.CustomTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first binding pass.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // pending pass stays visible until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and ignores the value, since no variable is bound anywhere in
        // this class.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to an expression, so clearing the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
