/*
 * Data-binding implementation for the filter dialog layout. The static sViewsWithIds table maps
 * thirteen view ids to slots, and mapBindings fills a 14-slot array from the root, with slot 0
 * holding the root FrameLayout. The private constructor casts each slot to its widget type for the
 * superclass fields. The binding observes no fields, and executeBindings only clears the dirty
 * flags.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public class FilterImpoinRedeemPointsDialogBindingImpl extends FilterImpoinRedeemPointsDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array. Slot 0 is taken by the root, so these run from 1
        // to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.tvFilter, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.llSelected, 4);
        sViewsWithIds.put(R.id.searchFilter, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.rvFilterList, 7);
        sViewsWithIds.put(R.id.cvBtn, 8);
        sViewsWithIds.put(R.id.clFilter, 9);
        sViewsWithIds.put(R.id.btnReset, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
        sViewsWithIds.put(R.id.cvFilterBtn, 12);
        sViewsWithIds.put(R.id.btnShowProducts, 13);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public FilterImpoinRedeemPointsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one more than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FilterImpoinRedeemPointsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[11] (btnApply) comes first and bindings[10] (btnReset) second. The 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[11]
            , (CustomButton) bindings[10]
            , (CustomButton) bindings[13]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (CustomEditText) bindings[5]
            , (CustomTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used. It replaces the field's initial all-ones value,
                // so hasPendingBindings stays true until executeBindings clears it.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
