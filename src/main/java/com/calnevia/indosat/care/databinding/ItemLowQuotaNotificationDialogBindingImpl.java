/*
 * Fills the low-quota dialog item binding from an inflated tree and tracks whether a rebind is
 * pending. The root ConstraintLayout has no base-class field, so it is kept here as mboundView0.
 * The two text views go to the superclass in its parameter order. The dirty-flag methods share
 * mDirtyFlags, and executeBindings only clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class ItemLowQuotaNotificationDialogBindingImpl extends ItemLowQuotaNotificationDialogBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // tvTitle takes slot 1 and tvDescription takes slot 2. Slot 0 is the root, so mapBindings
        // gets size 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvDescription, 2);
    }
    /**
     * Starting at -1 means hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemLowQuotaNotificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id tvDescription is placed in slot 2 and later cast to
        // CustomTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ItemLowQuotaNotificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the superclass takes tvDescription before tvTitle.
        super(bindingComponent, root, 0
                ,(CustomTextView) bindings[2]
                ,(CustomTextView) bindings[1]
                );
        // The root view, stored here because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root that mapBindings read, then setRootTag links this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty before requestRebind schedules a pass.
                mDirtyFlags = 1;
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
        // Accepts any id and stores nothing.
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
            // Only clears the flag; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
}
