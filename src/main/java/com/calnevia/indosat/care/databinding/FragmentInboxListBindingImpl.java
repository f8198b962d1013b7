/*
 * Builds the inbox list binding from a single walk of the root into a 7-slot array, then passes
 * the slots to the parent constructor by position. The layout has no variables, so the only live
 * work is passing calls through to the included empty-state binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it. A change it
 * reports sets a bit in mDirtyFlags, which synchronized(this) guards.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentInboxListBindingImpl extends FragmentInboxListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is shimmerView, slot 2 is contentLayout holding the include
        // whose binding goes to slot 3, and slots 4 to 6 are the id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"template_no_data"},
            new int[] {3},
            new int[] {R.layout.template_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.errorView, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInboxListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInboxListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the nested empty-state binding, which onFieldChange sees
        // as localFieldId 0; later arguments are cast from the fixed slots, such as errorView from
        // slot 6.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[6]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // These views carried tags only so mapBindings could find them, and the tags are cleared
        // once the views are captured.
        this.contentLayout.setTag(null);
        // Registers this binding as layoutEmpty's container, so that binding's rebind requests
        // pass through here.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the flags become 0x2 and a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too means the next pass refreshes both levels.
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
        // A pending rebind in the nested binding counts as pending here.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout: any id and value are accepted, nothing is stored, and
        // true is returned.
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
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding binding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLayoutEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutEmpty(int fieldId) {
        // Only field id 0 marks this binding dirty: flags of 0x2 become 0x3, and true asks the
        // base class to schedule a rebind.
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
            // Flags are cleared first, so changes arriving during the nested pass set new bits
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
