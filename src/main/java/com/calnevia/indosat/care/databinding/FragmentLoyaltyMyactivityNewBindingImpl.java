/*
 * Maps the fragment_loyalty_myactivity_new views into the parent's fields and keeps two included
 * layouts, the history header and the no-data panel, in step with this binding. The static tables
 * place each tagged view, each view found by id and each include in a 13-entry array. The
 * constructor then casts that array into fields and registers both includes as contained bindings.
 * mDirtyFlags holds one bit per include (0x1 header, 0x2 no-data) plus 0x4 for a full pass. The
 * flag methods share that field under the object's lock, and executeBindings clears it and flushes
 * both includes in order.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyMyactivityNewBindingImpl extends FragmentLoyaltyMyactivityNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 13: slot 0 is the root, 1 the collapsing toolbar, 2 a FrameLayout, 3 the
        // shimmer view, 4 and 5 the includes, and 6 to 12 the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include inside the collapsing toolbar (slot 1) lands in slot 4 and is bound with the
        // template_history_header_1 layout.
        sIncludes.setIncludes(1, 
            new String[] {"template_history_header_1"},
            new int[] {4},
            new int[] {com.calnevia.indosat.care.R.layout.template_history_header_1});
        // The include inside the FrameLayout in slot 2 lands in slot 5 and is bound with
        // template_no_data.
        sIncludes.setIncludes(2, 
            new String[] {"template_no_data"},
            new int[] {5},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        // Views found by resource id instead of by binding tag; each value is the array slot the
        // constructor reads, for example recyclerview goes to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.appbarlayout, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.nsv, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutFilter, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rlFilter, 9);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFilterCount, 10);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvLastTransactions, 11);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.recyclerview, 12);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    public FragmentLoyaltyMyactivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the whole array in one walk of the tree before the private constructor
        // hands the slots to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyMyactivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observer slot 0 to headerLayout and slot 1 to llEmpty,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.calnevia.indosat.care.databinding.TemplateHistoryHeader1Binding) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            );
        this.collapsing.setTag(null);
        // Both includes are linked to this binding as their container, so their rebinds run
        // through this binding.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.llEmpty);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The field named mboundView1 takes slot 2, the FrameLayout; slot 1 is the collapsing
        // toolbar, already passed to super above.
        this.mboundView1 = (android.widget.FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of ORing, which drops any pending include bits; both
                // includes are then invalidated directly.
                mDirtyFlags = 0x4L;
        }
        headerLayout.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then each include in turn, so work pending
            // only in the header or only in the no-data panel still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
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
        // The same owner is passed to both includes so all three bindings observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which include changed: 0 routes to the header handler and 1 to the
        // no-data handler; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                // the changed object must be the included header binding
                com.calnevia.indosat.care.databinding.TemplateHistoryHeader1Binding headerLayoutBinding = (com.calnevia.indosat.care.databinding.TemplateHistoryHeader1Binding) object;
                return onChangeHeaderLayout(fieldId);
            case 1 :
                // the changed object must be the included empty-state binding
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding llEmptyBinding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLlEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderLayout(int fieldId) {
        // Only field id 0 marks the header bit; for example, a change on the header followed by
        // one on the no-data panel leaves the flags at 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlEmpty(int fieldId) {
        // Same rule as the header handler, but sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change arriving during the flushes sets a bit that the next
            // pass will see.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings before the no-data panel's, and this binding
        // evaluates nothing else.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(llEmpty);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerLayout
        flag 1 (0x2L): llEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
