/*
 * Builds the concrete binding for a ConstraintLayout-rooted layout with three child views and no
 * bound expressions. The public constructor maps the tree into four slots. The private constructor
 * passes the children to the superclass, keeps the root in mboundView0, clears its tag, links the
 * binding to root and marks it dirty. mDirtyFlags is the only state shared by invalidateAll,
 * hasPendingBindings and executeBindings, each guarding it with the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateEmergencyBalanceTopupPageBindingImpl extends TemplateEmergencyBalanceTopupPageBinding {

    /**
     * Slot 0 is the root, so ivAlert takes 1, tvECBalanceTitle 2 and tvECBalance 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlert, 1);
        sViewsWithIds.put(R.id.tvECBalanceTitle, 2);
        sViewsWithIds.put(R.id.tvECBalance, 3);
    }

    /**
     * Root from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts as -1 so the binding is pending until its first pass.
     */
    public long mDirtyFlags = -1;

    public TemplateEmergencyBalanceTopupPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, the root plus three ids, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TemplateEmergencyBalanceTopupPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: tvECBalance, from slot 3, comes before
        // tvECBalanceTitle, from slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag, then setRootTag makes root resolve back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers binding to a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
