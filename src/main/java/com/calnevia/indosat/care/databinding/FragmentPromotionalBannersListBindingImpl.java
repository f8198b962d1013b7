/*
 * Binds the promotional banners list layout through a three-slot array: slot 0 is the tagged root,
 * slot 1 the included no-data layout and slot 2 the llItems view found by id. The included binding
 * is the single observable local field, so its changes set bit 0x1 of mDirtyFlags while a full
 * invalidation writes 0x2. Invalidation, lifecycle owner, pending checks and rebinds are each
 * passed on to layoutEmpty after this object's own flags are handled under its lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPromotionalBannersListBindingImpl extends FragmentPromotionalBannersListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the root view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"template_no_data"},
            new int[] {1},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llItems, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set so the first pass runs even before any invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentPromotionalBannersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionalBannersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, held by layoutEmpty once setContainedBinding below registers
        // it.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is removed once the mapper has matched the root view to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: flags at 0x1 after an include change become 0x2 here, not 0x3.
                mDirtyFlags = 0x2L;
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
        // Checked whenever this binding's own flags are zero, since the include keeps its own
        // dirty state.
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
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding layoutEmptyBinding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLayoutEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutEmpty(int fieldId) {
        // 0 stands for a change of all properties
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
            // Cleared first, so a change raised while layoutEmpty executes keeps its new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }
}
