/*
 * Locates every view of the redeem-points browse-all layout in one pass, hands them to the base
 * class, and then keeps the two included layouts in step with this binding. The static tables
 * split a 34-slot array: slots 0 to 4 are views found by their binding tags, 5 and 6 the included
 * points card and no-data layout, and 7 to 33 views found by id. The included bindings are
 * observable local fields 0 and 1, tracked by bits 0x1 and 0x2 of mDirtyFlags, with 0x4 for a full
 * invalidation. Invalidation, lifecycle owner, pending checks and execution reach both includes,
 * cvPoints first.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRedeemPointsBrowseAllBindingImpl extends FragmentRedeemPointsBrowseAllBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must equal the slot count passed to mapBindings below, 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The LinearLayout at slot 2 holds the points-card include, whose binding is stored in
        // slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"template_impoint_card_points"},
            new int[] {5},
            new int[] {com.calnevia.indosat.care.R.layout.template_impoint_card_points});
        // The FrameLayout at slot 3 holds the no-data include, whose binding is stored in slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"template_no_data"},
            new int[] {6},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        // Id lookups fill slots 7 to 33, one slot per named view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.appBarLayout, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.nestedScrollView, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llSearchFilter, 9);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rlFilter, 10);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFilterCount, 11);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.searchBuyPackView, 12);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutContent, 13);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvExporeByTag, 14);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.horizontalScrollView, 15);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llTags, 16);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tabs, 17);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.recyclerview, 18);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llContainer, 19);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutSearchResults, 20);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rlSelectedItem, 21);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvResetSearch, 22);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFoundPackageTxt, 23);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvSelectedItemList, 24);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvReset, 25);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvSearchList, 26);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cvnpf, 27);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivNoPackage, 28);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvNpf, 29);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cswouf, 30);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llChangeFilter, 31);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFilter, 32);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llBottomContainer, 33);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView3;

    /**
     * Example: starts at -1 with all bits set; the constructor's invalidateAll makes it 0x4; a
     * change in llEmpty then gives 0x6; executeBindings returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentRedeemPointsBrowseAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all 34 slots from the tags and the id table before any field is
        // set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentRedeemPointsBrowseAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 is cvPoints and index 1 is llEmpty, matching onFieldChange;
        // the casts follow the base constructor's order, so for example slot 1 becomes
        // collapsingtoolbar and slot 4 shimmerSearchView.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[32]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            );
        // Slots 1 and 4 were found by tag rather than id, so their tags are cleared like the
        // root's.
        this.collapsingtoolbar.setTag(null);
        // Registering each include makes its changes arrive through onFieldChange.
        setContainedBinding(this.cvPoints);
        setContainedBinding(this.llEmpty);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Takes slot 2, not slot 1; slot 1 is collapsingtoolbar.
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.shimmerSearchView.setTag(null);
        setRootTag(root);
        // Queues the first rebind of this binding and of both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is left; any earlier include bits are dropped.
                mDirtyFlags = 0x4L;
        }
        cvPoints.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first dirty source found returns true, so llEmpty is asked only when the card
        // reports nothing pending.
        if (cvPoints.hasPendingBindings()) {
            return true;
        }
        if (llEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner so they observe the same lifecycle as this binding.
        cvPoints.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include changed; ids other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding cvPointsBinding = (com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding) object;
                return onChangeCvPoints(fieldId);
            case 1 :
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding llEmptyBinding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLlEmpty(fieldId);
        }
        return false;
    }
    public final boolean onChangeCvPoints(int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLlEmpty(int fieldId) {
        // Same rule as for the card: only fieldId 0 marks the include dirty, here with bit 0x2.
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
            // Reset before running the includes, so a change raised during their execution sets a
            // new bit that survives.
            mDirtyFlags = 0;
        }
        // The card executes before the no-data layout.
        executeBindingsOn(cvPoints);
        executeBindingsOn(llEmpty);
    }
}
