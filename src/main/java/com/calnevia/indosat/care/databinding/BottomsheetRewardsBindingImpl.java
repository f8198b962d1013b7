/*
 * Binds the rewards bottom sheet layout to typed view fields and carries no data variables. The
 * constructor has mapBindings walk the inflated tree into an 11-slot array, casts each slot into
 * the superclass fields, then marks itself dirty. mDirtyFlags is the only state: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it since nothing is bound, and
 * hasPendingBindings reads it under the same lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class BottomsheetRewardsBindingImpl extends BottomsheetRewardsBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 stays for the root, so the ten
     * ids fill slots 1 to 10 and mapBindings is asked for 11 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetAction, 1);
        sViewsWithIds.put(R.id.tvFriendsRedeemed, 2);
        sViewsWithIds.put(R.id.tvQuotaEarned, 3);
        sViewsWithIds.put(R.id.tvQuotaUnits, 4);
        sViewsWithIds.put(R.id.tvMaxQuota, 5);
        sViewsWithIds.put(R.id.tvRewardTitle, 6);
        sViewsWithIds.put(R.id.llInvite, 7);
        sViewsWithIds.put(R.id.cvBtn, 8);
        sViewsWithIds.put(R.id.tvRewardTxt5, 9);
        sViewsWithIds.put(R.id.btInvite, 10);
    }

    public BottomsheetRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private BottomsheetRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds: bindings[10] is btInvite and bindings[0] is the
        // root scroll view. A mismatch here casts the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            );
        this.nestedScrollViewReward.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every id, as this binding holds no variable
            // fields.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
