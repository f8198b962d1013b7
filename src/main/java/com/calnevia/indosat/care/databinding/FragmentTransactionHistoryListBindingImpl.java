/*
 * Concrete binding for the transaction history list layout. It places the views found by
 * mapBindings into the base class fields and forwards invalidation, lifecycle and rebinding to the
 * included no-data binding. mDirtyFlags is the state shared by these methods: bit 0x1 is set when
 * the included binding reports a change, and bit 0x2 marks a full invalidation. executeBindings
 * clears the flags and then runs the included binding. The layout declares no variables, so
 * setVariable stores nothing.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class FragmentTransactionHistoryListBindingImpl extends FragmentTransactionHistoryListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array: 0 is the root ConstraintLayout, 1 the content frame, 2
        // the included template, 3 the swipe container and 4 the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The template_no_data include sits inside the view at slot 1, and its binding is placed
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"template_no_data"},
            new int[] {2},
            new int[] {R.layout.template_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    /**
     * Starts with every bit set, so a pending rebind is reported from the start; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTransactionHistoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionHistoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observed fields: only the included layoutEmpty binding,
        // which onFieldChange later receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view, leaving the view's tag null.
        this.contentLayout.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange and it is
        // rebound along with this binding.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating last, after every field is set, schedules the first executeBindings with
        // the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds this object's lock, so a change
        // bit and a reset cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches its views.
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
        // Work is pending if this binding has flags set or the included binding still has its own
        // pending bindings.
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty(fieldId);
        }
        return false;
    }
    /**
     * Example: with mDirtyFlags at 0 and fieldId 0, the flags become 0x1 and true is returned. A
     * nonzero fieldId is ignored and false is returned.
     */
    public final boolean onChangeLayoutEmpty(int fieldId) {
        // 0 is BR._all: any property of the included binding changed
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
            // Flags are cleared before the child runs, so a change reported during the child's
            // rebind sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutEmpty);
    }
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
