/*
 * Concrete binding for the quota page item. It locates the eight views once and keeps a single
 * dirty bit. With no included layouts, no observed fields and no stored variables, invalidateAll
 * only sets the bit and schedules a pass. executeBindings only clears the bit, so a rebind changes
 * no view.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class ItemMypackagesQuotaAccountPageBindingImpl extends ItemMypackagesQuotaAccountPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 7 go to the views that have ids, and index 0 is the root card, which makes
        // the 8 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvQuotaName, 1);
        sViewsWithIds.put(R.id.tvValidity, 2);
        sViewsWithIds.put(R.id.tvUnlimited, 3);
        sViewsWithIds.put(R.id.tvRemaining, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public ItemMypackagesQuotaAccountPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Null is passed for the includes, because this layout nests no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemMypackagesQuotaAccountPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange, which reports no change for any id. The casts must follow
        // the index table, for example bindings[6] is the barrier and bindings[0] is the card.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        this.cvQuota.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and hasPendingBindings returns true exactly while it
                // is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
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
            // Clearing the bit is the whole pass, since there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
