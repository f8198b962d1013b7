/*
 * Concrete binding for fragment_default_search_results_new, and the only binding here that nests
 * another binding. mapBindings fills a twelve-slot array: slot 0 is the root ConstraintLayout,
 * slot 1 the layoutEmpty container, slot 2 the binding of the template_no_data layout included
 * inside it, and slots 3 to 11 the views with ids. The parent watches that nested binding as local
 * field 0 and folds it into its own dirty state. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach layoutNoData.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.R;

public class FragmentDefaultSearchResultsNewBindingImpl extends FragmentDefaultSearchResultsNewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes(1, ...) states that the view in slot 1 contains one include of
        // template_no_data, whose binding goes into slot 2; the length 12 matches the size passed
        // to mapBindings.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"template_no_data"}, new int[]{2}, new int[]{R.layout.template_no_data});
        sViewsWithIds = new SparseIntArray();
        // Views with ids start at 3 because slots 0 to 2 are taken by the root, the include's
        // parent and the include itself.
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.tvSearchResult, 4);
        sViewsWithIds.put(R.id.tvFoundPackageTxt, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.tvSearchRecommendation, 7);
        sViewsWithIds.put(R.id.layoutSearchRecommendation, 8);
        sViewsWithIds.put(R.id.llContainerResults, 9);
        sViewsWithIds.put(R.id.llContainer, 10);
        sViewsWithIds.put(R.id.llContainerDefaultModules, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentDefaultSearchResultsNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDefaultSearchResultsNewBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for layoutNoData, which is the slot
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            );
        // layoutEmpty has no entry in sViewsWithIds and sits in the array as the include's parent;
        // its tag is cleared just like the root's.
        this.layoutEmpty.setTag(null);
        // Makes this binding the container of layoutNoData, so rebinds that the nested binding
        // requests are routed through this one.
        setContainedBinding(this.layoutNoData);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag, and 0x1 is kept for layoutNoData changes, as the
                // flag mapping below shows. The nested binding is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        layoutNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (layoutNoData.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included layout observes under the same lifecycle.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only observer slot 0 exists, so any other localFieldId returns false.
            case 0 :
                return onChangeLayoutNoData(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutNoData(int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of all properties
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the nested pass, so changes that arrive during it mark the
        // binding dirty again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs layoutNoData's pending bindings as part of this pass.
        executeBindingsOn(layoutNoData);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNoData
    flag mapping end*/
}
