/*
 * Fills FragmentTransactionHistoryBinding's fields from an 8-slot array built by mapBindings. Slot
 * 0 is the root CoordinatorLayout, slot 1 the collapsing toolbar that holds the included header,
 * slot 2 the shimmer layout, slot 3 the header's nested binding, and slots 4 to 7 the views in
 * sViewsWithIds. With no variables, a binding pass just clears mDirtyFlags and runs the nested
 * binding. Invalidation, pending checks and the lifecycle owner are each forwarded to
 * headerLayout, and mDirtyFlags is read and written under the instance lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;

/**
 * DataBinding implementation of {@link FragmentTransactionHistoryBinding}.
 */
public class FragmentTransactionHistoryBindingImpl extends FragmentTransactionHistoryBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes(1, ...) puts the header include inside the view at slot 1 and its binding at
        // slot 3; the count 8 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
            , new String[] {"template_history_header"}
            , new int[] {3}
            , new int[] { R.layout.template_history_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 4);
        sViewsWithIds.put(R.id.cvTabs, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    @NonNull
    public final CoordinatorLayout rootLayout;

    public FragmentTransactionHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 have no entry in sViewsWithIds and are taken by position: bindings[1]
        // becomes collapsing and bindings[2] becomes shimmerView.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[1]
            , (CardView) bindings[5]
            , (TemplateHistoryHeaderBinding) bindings[3]
            , (ShimmerFrameLayout) bindings[2]
            , (TabLayout) bindings[6]
            , (ViewPager2) bindings[7]
            );
        // Clears the tags of the three views found without ids (collapsing, root and shimmer) once
        // they are mapped.
        this.collapsing.setTag(null);
        // Makes this binding the container of the header binding.
        setContainedBinding(this.headerLayout);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, kept apart from 0x1, which onChangeHeaderLayout sets
                // for header changes.
                mDirtyFlags = 0x2L;
        }
        // The header's flags are separate, so it is invalidated as well.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with pending work keeps this binding pending even when its own flags are 0.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderLayout(fieldId);
        }
        return false;
    }
    public final boolean onChangeHeaderLayout(int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        // ORs in bit 0x1, so an earlier 0x2 from invalidateAll stays set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's own pending bindings after this binding's flags are cleared.
        executeBindingsOn(headerLayout);
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
