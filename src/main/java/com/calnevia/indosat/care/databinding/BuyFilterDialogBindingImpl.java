/*
 * Connects the buy filter dialog layout to the fields of its abstract base without any data
 * variables. The constructor lets mapBindings collect the view tree into a 16-slot array, casts
 * slots 1 to 15 into the base fields, keeps slot 0 as the RelativeLayout root and marks the
 * binding dirty. mDirtyFlags is its only state: invalidateAll sets it, executeBindings clears it
 * while binding nothing, and hasPendingBindings reads it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class BuyFilterDialogBindingImpl extends BuyFilterDialogBinding  {

    /**
     * Assigns each id a slot. The 15 ids use slots 1 to 15 and slot 0 is the root, which is why
     * the array size below is 16. Adding an id means changing the array size and the casts
     * together.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outsideTouchView, 1);
        sViewsWithIds.put(R.id.rlSelectNumber, 2);
        sViewsWithIds.put(R.id.tvFilter, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.llSelected, 6);
        sViewsWithIds.put(R.id.searchFilter, 7);
        sViewsWithIds.put(R.id.tvNfsy, 8);
        sViewsWithIds.put(R.id.rlSelectedItem, 9);
        sViewsWithIds.put(R.id.rvSelectedItemList, 10);
        sViewsWithIds.put(R.id.tvReset, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.rvFilterList, 13);
        sViewsWithIds.put(R.id.cvBtn, 14);
        sViewsWithIds.put(R.id.btnShowProducts, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public BuyFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private BuyFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // btnShowProducts comes first but reads bindings[15].
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Keeps nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; no view values are written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
