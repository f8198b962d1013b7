/*
 * Concrete binding for row_support_contact. It maps the single root LinearLayout, stores itself on
 * that root and keeps one dirty-flag word that marks a pending rebind. invalidateAll sets the flag
 * and asks the base class to rebind, executeBindings clears it and hasPendingBindings reports it.
 * Every access to the flag word holds this object's monitor.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

/**
 * Binds the row_support_contact layout. It has no binding expressions, so a rebind only clears the dirty flags.
 */
public class RowSupportContactBindingImpl extends RowSupportContactBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views with IDs, only the root is collected.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowSupportContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array because the root is the only view to collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowSupportContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so the view
        // can lead back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass runs even though no variable was ever set.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to an expression, so clearing the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
