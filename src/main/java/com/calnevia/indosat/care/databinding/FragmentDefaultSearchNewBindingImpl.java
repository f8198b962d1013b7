/*
 * Concrete binding for fragment_default_search_new with no variables or observed fields.
 * Construction maps the inflated tree into a seven-slot array by view id, hands slots 1 to 6 to
 * the superclass fields, keeps slot 0 as rootScrollView and marks the binding dirty. After that,
 * the dirty-flag methods only track whether a pass is due. executeBindings has no view updates to
 * apply and just clears the flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class FragmentDefaultSearchNewBindingImpl extends FragmentDefaultSearchNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the bindings array; slot 0 is the root, hence the array size of 7 in
        // the public constructor.
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvRecentSearch, 2);
        sViewsWithIds.put(R.id.layoutRecentSearch, 3);
        sViewsWithIds.put(R.id.tvPopularSearch, 4);
        sViewsWithIds.put(R.id.layoutPopularSearch, 5);
        sViewsWithIds.put(R.id.llContainer, 6);
    }

    @NonNull
    public final NestedScrollView rootScrollView;

    public FragmentDefaultSearchNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDefaultSearchNewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the superclass parameter order; for example, layoutPopularSearch
        // takes bindings[5] because R.id.layoutPopularSearch was mapped to 5.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        // mapBindings puts the root view at slot 0, which for this layout is a NestedScrollView.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
