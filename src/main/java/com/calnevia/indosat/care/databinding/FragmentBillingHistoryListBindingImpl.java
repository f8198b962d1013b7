/*
 * Builds the concrete binding for fragment_billing_history_list, which includes template_no_data.
 * mapBindings fills a four-slot array: slot 0 is the NestedScrollView root, 1 the FrameLayout
 * holding the include, 2 the included binding and 3 the RecyclerView. The included binding is
 * registered as a child and observed as local field 0. Invalidation, pending checks, execution and
 * the lifecycle owner all pass down to it, and a whole-object change in it sets bit 0x1 of
 * mDirtyFlags.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;

public class FragmentBillingHistoryListBindingImpl extends FragmentBillingHistoryListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, …) places the include inside the view in slot 1 and puts its binding in
        // slot 2. The size of 4 covers slots 0 to 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"template_no_data"},
            new int[] {2},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBillingHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBillingHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for layoutEmpty, which onFieldChange routes
        // to onChangeLayoutEmpty.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (TemplateNoDataBinding) bindings[2],
                (RecyclerView) bindings[3]);
        // Clears the FrameLayout's tag once mapping has located it.
        this.contentLayout.setTag(null);
        // Registers layoutEmpty as a child binding of this one.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding is executed right after this one's flags are reset, so its pending
        // changes are applied in the same pass.
        executeBindingsOn(layoutEmpty);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is left for changes reported by
                // layoutEmpty.
                mDirtyFlags = 2;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true while layoutEmpty
        // is dirty even when this binding's own flags are 0.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included template observes the same lifecycle owner as this binding.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutEmpty(int fieldId) {
        // field id 0 means all properties of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
