/*
 * Data-binding class for the fragment_mgm layout, which declares no variables or expressions.
 * Bindings are held as a single dirty flag. sViewsWithIds gives each view id a slot number.
 * mapBindings walks the view tree into a 23-slot array, with the root in slot 0. The constructor
 * hands these slots to the base class as typed views, tags the root, and marks everything dirty.
 * invalidateAll sets the flag and asks for a rebind. executeBindings only clears the flag again,
 * and hasPendingBindings reads it under the same lock.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

public class FragmentMgmBindingImpl extends FragmentMgmBinding {

    /**
     * Null because the layout has no included layouts with their own bindings, so mapBindings
     * treats every child as a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indices 1 to 22 are used, and 0 is
     * kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMgmTitle, 1);
        sViewsWithIds.put(R.id.cvMgm, 2);
        sViewsWithIds.put(R.id.ivMgmBanner, 3);
        sViewsWithIds.put(R.id.shimmerView, 4);
        sViewsWithIds.put(R.id.cardView7, 5);
        sViewsWithIds.put(R.id.constraintLayout9, 6);
        sViewsWithIds.put(R.id.tvinvited, 7);
        sViewsWithIds.put(R.id.appCompatImageView4, 8);
        sViewsWithIds.put(R.id.tvInvitedCount, 9);
        sViewsWithIds.put(R.id.divider9, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.clTotalBonus, 12);
        sViewsWithIds.put(R.id.tvTotalBonus, 13);
        sViewsWithIds.put(R.id.appCompatImageView5, 14);
        sViewsWithIds.put(R.id.tvQuotaEarned, 15);
        sViewsWithIds.put(R.id.tvQuotaUnits, 16);
        sViewsWithIds.put(R.id.btnInviteNow, 17);
        sViewsWithIds.put(R.id.divider10, 18);
        sViewsWithIds.put(R.id.tvDetailsBonus, 19);
        sViewsWithIds.put(R.id.rvInvite, 20);
        sViewsWithIds.put(R.id.frameLayout, 21);
        sViewsWithIds.put(R.id.customToastView, 22);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    public long mDirtyFlags = -1;
    public FragmentMgmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at index 0 plus the 22 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMgmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields the base class should track. The rest are
        // bindings slots cast in the order the base constructor declares. For example, slot 8
        // (appCompatImageView4) is passed first and slot 7 (tvinvited) last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.selvifen.controls.CustomButton) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.selvifen.controls.CustomToastView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.selvifen.controls.CustomTextView) bindings[19]
            , (com.selvifen.controls.CustomTextView) bindings[9]
            , (com.selvifen.controls.CustomTextView) bindings[1]
            , (com.selvifen.controls.CustomTextView) bindings[15]
            , (com.selvifen.controls.CustomTextView) bindings[16]
            , (com.selvifen.controls.CustomTextView) bindings[13]
            , (com.selvifen.controls.CustomTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root view so it can be
        // found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which hasPendingBindings and executeBindings also access under the
        // same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than binding right away.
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
        // No variables exist, so nothing is stored and the call returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
