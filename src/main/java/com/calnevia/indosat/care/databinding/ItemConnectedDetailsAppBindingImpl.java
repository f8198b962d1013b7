/*
 * Fills the connected-details binding from an inflated tree and tracks whether a rebind is
 * pending. The constructor maps two child ids plus the root into a three-slot array and passes the
 * views to the superclass fields. It then marks the binding dirty. With no variables to bind,
 * executeBindings only clears mDirtyFlags.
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

public class ItemConnectedDetailsAppBindingImpl extends ItemConnectedDetailsAppBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // tvConnectedHead takes slot 1 and tvUrl takes slot 2. Slot 0 is the root, which gives the
        // size 3 used in mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvConnectedHead, 1);
        viewIdMap.put(R.id.tvUrl, 2);
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemConnectedDetailsAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id tvUrl is found by mapBindings, stored at slot 2, and cast
        // to CustomTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private ItemConnectedDetailsAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(ConstraintLayout) bindings[0]
                ,(CustomTextView) bindings[1]
                ,(CustomTextView) bindings[2]
                );
        // Removes the tag on the root that mapBindings read. setRootTag then records this binding
        // on root so it can be retrieved from the view.
        this.constDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty before requestRebind schedules a pass.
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
        // Accepts any id and stores nothing, because the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view values are computed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
