/*
 * Creates the payment description dialog binding from an inflated view tree. mapBindings puts the
 * root FrameLayout in slot 0 and the seven id-carrying views in slots 1 to 7 taken from
 * sViewsWithIds. The private constructor casts each slot and hands the views to the superclass in
 * its parameter order. With no variables or observed fields, the binding's only state is a one-bit
 * dirty flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PaymentDescriptionDialogBindingImpl extends PaymentDescriptionDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from rlFilter at 1 to rvDescription at 7, and the 8 in the public constructor
        // is these seven plus the root slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvShortDescriptionTitle, 4);
        sViewsWithIds.put(R.id.tvShortDescription, 5);
        sViewsWithIds.put(R.id.tvLongDescriptionTitle, 6);
        sViewsWithIds.put(R.id.rvDescription, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrameLayout;

    public PaymentDescriptionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PaymentDescriptionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 3 (ivClose) comes first and
        // slot 2 (tvTitle) last; moving an id to another slot means changing both the map and this
        // cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag now that mapBindings has found it, and setRootTag then links the
        // root view to this binding.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        // Starts with one pass pending, so hasPendingBindings returns true until executeBindings
        // first runs.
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
        // Accepts any variableId and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is all this pass does, since the layout has no bound expressions here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
