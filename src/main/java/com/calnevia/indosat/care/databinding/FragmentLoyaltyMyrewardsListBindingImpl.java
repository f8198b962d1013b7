/*
 * Maps the fragment_loyalty_myrewards_list views into the parent's fields and drives the included
 * no-data layout from this binding. A four-entry array, filled from the static tables, gives the
 * root, the shimmer view, the include and the list. mDirtyFlags uses bit 0x1 for the include and
 * 0x2 for a full pass. executeBindings clears the flags and flushes the include.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyMyrewardsListBindingImpl extends FragmentLoyaltyMyrewardsListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 4: slot 0 is the root, which also contains the include; slot 1 is the shimmer
        // view, slot 2 the include, and slot 3 the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include placed directly in the root (slot 0) lands in slot 2 and is bound with
        // template_no_data.
        sIncludes.setIncludes(0, 
            new String[] {"template_no_data"},
            new int[] {2},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        // Only the list is found by resource id, and it goes to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.recyclerview, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentLoyaltyMyrewardsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all four slots in one walk before the private constructor passes them
        // to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyMyrewardsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for llEmpty, the one case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        // Links the include to this binding as its container, so its rebinds go through here.
        setContainedBinding(this.llEmpty);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending 0x1, and then invalidates the include
                // directly.
                mDirtyFlags = 0x2L;
        }
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags first, under the lock, then the include's pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llEmpty.hasPendingBindings()) {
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
        // The include gets the same owner so both observe with one lifecycle.
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // the changed object must be the included empty-state binding
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding llEmptyBinding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLlEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeLlEmpty(int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; any other id returns false without
        // touching the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the flush, so a change that arrives during the flush is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // The only work in a pass is flushing the empty-state include.
        androidx.databinding.ViewDataBinding.executeBindingsOn(llEmpty);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
