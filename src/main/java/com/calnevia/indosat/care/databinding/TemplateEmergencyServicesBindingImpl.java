/*
 * Concrete binding for the emergency services layout: it collects the root and sixteen views with
 * ids in one pass, hands them to the base constructor and tracks pending work in one dirty flag.
 * No variables or expressions are bound, so each rebind that invalidateAll requests ends in
 * executeBindings, which only clears the flag. The flag is read and written under the instance
 * lock, so hasPendingBindings stays consistent with calls from other threads.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplateEmergencyServicesBindingImpl extends TemplateEmergencyServicesBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is absent here and holds the
     * root, which the constructor reads as layoutEC.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvEmergencyJoin, 1);
        sViewsWithIds.put(R.id.ivEmergencyJoin, 2);
        sViewsWithIds.put(R.id.shimmerView, 3);
        sViewsWithIds.put(R.id.layoutECData, 4);
        sViewsWithIds.put(R.id.cvTitle, 5);
        sViewsWithIds.put(R.id.ivECIcon, 6);
        sViewsWithIds.put(R.id.tvec, 7);
        sViewsWithIds.put(R.id.tvECBalanceTitle, 8);
        sViewsWithIds.put(R.id.tvECValidity, 9);
        sViewsWithIds.put(R.id.tvECBalance, 10);
        sViewsWithIds.put(R.id.pbECKuota, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.tvECBillTitle, 14);
        sViewsWithIds.put(R.id.tvECAmountToPay, 15);
        sViewsWithIds.put(R.id.tvPayNow, 16);
    }

    public TemplateEmergencyServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is sixteen mapped ids plus slot 0. For example, R.id.tvPayNow maps to
        // 16, so tvPayNow is taken from bindings[16].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private TemplateEmergencyServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing. Each cast reads a fixed
        // slot, so a view whose type differs from the one expected at its id throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            );
        // Clears the tag on the root layout, which mapBindings used to place it in slot 0.
        this.layoutEC.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // binding pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, reporting success.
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
            // There are no view values to compute, so clearing the flag is the whole pass;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
