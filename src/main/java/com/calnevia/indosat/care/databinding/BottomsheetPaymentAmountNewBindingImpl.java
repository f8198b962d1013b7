/*
 * Connects the payment amount bottom sheet's twelve views to their fields, with no data
 * expressions to evaluate. The public constructor has mapBindings fill a 13-slot array from
 * viewsWithIds. The private constructor hands slots 1 to 12 to the superclass and keeps slot 0 as
 * the root. The dirty flags exist only so hasPendingBindings reports a first pass; executeBindings
 * just clears them.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class BottomsheetPaymentAmountNewBindingImpl extends BottomsheetPaymentAmountNewBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // pending rebind flags
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.clHeader, 1);
        viewsWithIds.put(R.id.tvEwalletTitle, 2);
        viewsWithIds.put(R.id.ivVirtualClose, 3);
        viewsWithIds.put(R.id.headerDivider, 4);
        viewsWithIds.put(R.id.layoutEwallet, 5);
        viewsWithIds.put(R.id.tilVirtualAccount, 6);
        viewsWithIds.put(R.id.etVirtualAccount, 7);
        viewsWithIds.put(R.id.ivContacts, 8);
        viewsWithIds.put(R.id.tvInfoEwallet, 9);
        viewsWithIds.put(R.id.errorView, 10);
        viewsWithIds.put(R.id.tvPayNow, 11);
        viewsWithIds.put(R.id.tvIMPoinRewardMsg, 12);
    }

    public BottomsheetPaymentAmountNewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 covers slot 0 for the root plus the twelve id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private BottomsheetPaymentAmountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[10] is errorView because viewsWithIds maps R.id.errorView to 10.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.calnevia.indosat.care.controls.CustomToastView) bindings[10]
                , (com.calnevia.indosat.care.controls.CustomEditText) bindings[7]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[6]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
                , (com.calnevia.indosat.care.controls.InfoTextView) bindings[9]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending with flag 0x1 until the first executeBindings pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every variableId is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view values are bound from data.
            this.dirtyFlags = 0;
        }
    }
}
