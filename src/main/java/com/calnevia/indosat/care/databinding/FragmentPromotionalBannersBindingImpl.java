/*
 * Binds the promotional-banners fragment layout: static tables tell the library's view mapper
 * which slot of an eight-entry array each tagged view, id-bearing view and included no-data layout
 * lands in, and the constructor hands those slots to the base class fields. The included no-data
 * binding is the only observable item, held as local field 0. Dirty bits live in mDirtyFlags and
 * are changed only under the object's lock; invalidateAll and the field-change callback set them,
 * and executeBindings clears them. Rebinds, lifecycle owner and pending checks are each passed on
 * to the included binding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPromotionalBannersBindingImpl extends FragmentPromotionalBannersBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the tagged root and LinearLayout, 2 the included layout, and 3
        // to 7 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root, at slot 0, contains the template_no_data include, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"template_no_data"},
            new int[] {2},
            new int[] {com.calnevia.indosat.care.R.layout.template_no_data});
        // Maps each view id to its slot; shimmerView, for example, lands in slot 3 and is passed
        // on as the shimmer field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.shimmerView, 3);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.bannerCategories, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tabLayout, 5);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.barrier, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.viewpager, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set so the first pass after construction runs; bit 0x1 marks a change
     * in the included layout and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public FragmentPromotionalBannersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the eight-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionalBannersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the casts follow the base constructor's
        // parameter order, so slot 4 becomes bannerCategories and slot 2 layoutNoData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Registers the included binding so its changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutNoData);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the mapper used to find this view once it has been matched to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: after this the flags read 0x2 even if 0x1 was set
                // before.
                mDirtyFlags = 0x2L;
        }
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the included layout is asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the value is not kept and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; any other id yields false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.TemplateNoDataBinding layoutNoDataBinding = (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) object;
                return onChangeLayoutNoData(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutNoData(int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change raised during that
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNoData);
    }
}
