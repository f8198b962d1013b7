/*
 * Finds every view of the payment confirmation layout in a single pass and hands them to the
 * abstract parent's fields, then keeps the binding's dirty-state bookkeeping. The static viewIdMap
 * gives each view id a slot in the array that mapBindings fills, with slot 0 holding the root. The
 * private constructor reads those slots back in the order the parent constructor expects. The
 * class holds no variables and registers no observed fields, so dirtyFlags only records whether a
 * rebind was requested, and executeBindings just clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentConfirmationBindingImpl extends FragmentPaymentConfirmationBinding {

    /**
     * Keys are view ids and values are slots 1 to 28 in the bindings array, with slot 0 kept for
     * the root. Adding a view means giving it an unused slot and raising the count of 29 passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvPaymentDescription, 1);
        viewIdMap.put(com.calnevia.indosat.care.R.id.layoutPaymentDetails, 2);
        viewIdMap.put(com.calnevia.indosat.care.R.id.clHeader, 3);
        viewIdMap.put(com.calnevia.indosat.care.R.id.customTextView1, 4);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvNumber, 5);
        viewIdMap.put(com.calnevia.indosat.care.R.id.ivSandClock, 6);
        viewIdMap.put(com.calnevia.indosat.care.R.id.cardTotalDivider, 7);
        viewIdMap.put(com.calnevia.indosat.care.R.id.guideline7, 8);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTotal, 9);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTotalAmount, 10);
        viewIdMap.put(com.calnevia.indosat.care.R.id.layoutPaymentMethod, 11);
        viewIdMap.put(com.calnevia.indosat.care.R.id.clPaymentHeader, 12);
        viewIdMap.put(com.calnevia.indosat.care.R.id.customTextView2, 13);
        viewIdMap.put(com.calnevia.indosat.care.R.id.ivPaymentTypeLogo, 14);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvPaymentMethod, 15);
        viewIdMap.put(com.calnevia.indosat.care.R.id.dividerVirtualPayment, 16);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTransactionId, 17);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvCopy, 18);
        viewIdMap.put(com.calnevia.indosat.care.R.id.dividerPaymentMethod, 19);
        viewIdMap.put(com.calnevia.indosat.care.R.id.ivTimer, 20);
        viewIdMap.put(com.calnevia.indosat.care.R.id.customTextView3, 21);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvRemainingTime, 22);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llProTip, 23);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvProtipText, 24);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvProtipDesc, 25);
        viewIdMap.put(com.calnevia.indosat.care.R.id.layoutBottomActions, 26);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvSolid, 27);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvOutline, 28);
    }
    /**
     * Declared here rather than in the parent and filled from slot 0, which is the root of the
     * tree that mapBindings walked.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * the constructor returns, so callers first see 0x1.
     */
    public long dirtyFlags = -1;

    public FragmentPaymentConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the root plus the 28 ids in viewIdMap. null means the layout has
        // no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29,
                null, viewIdMap));
    }

    private FragmentPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must agree with viewIdMap. For example, tvPaymentDescription is mapped
        // to 1, and bindings[1] sits in the tvPaymentDescription position of the parent's
        // parameter list. The leading 0 is the number of observable local fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[21]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[23]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[28]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[1]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once mapping is done. setRootTag then links the view to
        // this binding so the binding can later be retrieved from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under the instance lock, so a call from another
        // thread does not race with executeBindings clearing it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether 0x1 from invalidateAll or the initial
            // -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class has no variable fields, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no observed object whose change could mark
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a binding pass only clears the pending state,
            // after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
