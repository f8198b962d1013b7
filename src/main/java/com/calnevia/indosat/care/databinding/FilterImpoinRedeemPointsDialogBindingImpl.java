/*
 * Concrete binding for the filter-and-redeem dialog layout, resolving its views once and tracking
 * pending rebinds. mapBindings uses sViewsWithIds to place each id'd view in one of fourteen
 * slots, with the root in slot 0. The private constructor casts the slots into the parent's
 * parameter order and then marks everything dirty. Since nothing is bound, the remaining overrides
 * only manipulate mDirtyFlags under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FilterImpoinRedeemPointsDialogBindingImpl extends FilterImpoinRedeemPointsDialogBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot indexes 1 to 13 must stay unique and below the 14 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.tvFilter, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.llSelected, 4);
        sViewsWithIds.put(R.id.searchFilter, 5);
        sViewsWithIds.put(R.id.tvNfsy, 6);
        sViewsWithIds.put(R.id.rlSelectedItem, 7);
        sViewsWithIds.put(R.id.rvSelectedItemList, 8);
        sViewsWithIds.put(R.id.tvReset, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.rvFilterList, 11);
        sViewsWithIds.put(R.id.cvBtn, 12);
        sViewsWithIds.put(R.id.btnShowProducts, 13);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FilterImpoinRedeemPointsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover the root plus thirteen mapped views; null tells mapBindings there
        // are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FilterImpoinRedeemPointsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so btnShowProducts is taken from slot
        // 13 and rlFilter from slot 1.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's binding tag is only needed while mapping and is cleared afterward.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        // Runs after all fields are assigned; sets the single dirty bit and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for everything, as there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than calling it here.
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
        // No variables exist, so the id is ignored and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this is never asked about a tracked field.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so the next hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
