/*
 * Fills the benefits item binding from an inflated tree and tracks whether a rebind is pending.
 * The root FrameLayout has no field in the base class, so it is kept here as mboundView0. The two
 * text views go to the superclass. invalidateAll, hasPendingBindings and executeBindings share one
 * dirty flag, and executeBindings only clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class ItemImpoinBenefitsBindingImpl extends ItemImpoinBenefitsBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // tvTitle takes slot 1 and tvMessage takes slot 2. The root sits at slot 0, which gives
        // size 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvMessage, 2);
    }
    /**
     * -1 sets all bits, so work is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public ItemImpoinBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots. For example, the view with id tvMessage lands in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ItemImpoinBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in first because the superclass takes tvMessage before tvTitle. Passing slot
        // 1 first would swap the two fields.
        super(bindingComponent, root, 0
                ,(CustomTextView) bindings[2]
                ,(CustomTextView) bindings[1]
                );
        // The root view, held here because the base class declares no field for it.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag on the root that mapBindings used, before setRootTag links this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, then requestRebind schedules executeBindings.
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
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag; no view properties are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
