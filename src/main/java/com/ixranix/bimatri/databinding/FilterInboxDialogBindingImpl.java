/*
 * Builds the binding for the filter_inbox_dialog layout: mapBindings collects its views into a
 * 17-entry array, and the private constructor casts each slot to its view type and passes it to
 * the parent. sViewsWithIds gives slots 1 to 16 to view ids, while slot 0 is the root FrameLayout.
 * With no variables or observed fields, rebinding only sets and clears bit 0 of mDirtyFlags.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

public class FilterInboxDialogBindingImpl extends FilterInboxDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must equal the index the private constructor reads; for instance
        // R.id.tvStartDate maps to 9, and bindings[9] is cast to CustomTextView and passed as the
        // last argument, tvStartDate.
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.tvFilter, 2);
        sViewsWithIds.put(R.id.ivInboxClose, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.rvFilterList, 5);
        sViewsWithIds.put(R.id.divider20, 6);
        sViewsWithIds.put(R.id.customTextView22, 7);
        sViewsWithIds.put(R.id.customTextView23, 8);
        sViewsWithIds.put(R.id.tvStartDate, 9);
        sViewsWithIds.put(R.id.customTextView24, 10);
        sViewsWithIds.put(R.id.tvEndDate, 11);
        sViewsWithIds.put(R.id.divider21, 12);
        sViewsWithIds.put(R.id.errorView, 13);
        sViewsWithIds.put(R.id.cvBtn, 14);
        sViewsWithIds.put(R.id.btnInboxReset, 15);
        sViewsWithIds.put(R.id.btnInboxApply, 16);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FilterInboxDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 plus the sixteen mapped ids; a slot at 17 or above would not fit the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FilterInboxDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class no fields are observed, matching onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.selvifen.controls.CustomButton) bindings[16]
            , (com.selvifen.controls.CustomButton) bindings[15]
            , (com.selvifen.controls.CustomTextView) bindings[7]
            , (com.selvifen.controls.CustomTextView) bindings[8]
            , (com.selvifen.controls.CustomTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (com.selvifen.controls.CustomToastView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.selvifen.controls.CustomTextView) bindings[11]
            , (com.selvifen.controls.CustomTextView) bindings[2]
            , (com.selvifen.controls.CustomTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so the
        // view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, replacing the all-ones value the field is declared with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The declared all-ones start value makes this true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps nothing, since the layout has no variables.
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
            // No view values to apply; resetting the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
