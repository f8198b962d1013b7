/*
 * Data-binding implementation for the direct-purchase item. It collects the root CardView and five
 * children with IDs into a six-slot array, passes the five children to the generated superclass
 * and keeps the root in its own field. With no variables or observable fields, its only state is
 * mDirtyFlags. The constructor sets it through invalidateAll, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.selvifen.uitemplates.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.R;

public class ItemDirectPurchaseTemplateBindingImpl extends ItemDirectPurchaseTemplateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 are assigned here. Slot 0 holds the root, which gives the array size of 6
        // passed to mapBindings.
        sViewsWithIds.put(R.id.constraintLayout5, 1);
        sViewsWithIds.put(R.id.ivDirectPurchase, 2);
        sViewsWithIds.put(R.id.ivPurchaseIcon, 3);
        sViewsWithIds.put(R.id.tvPurchaseTitle, 4);
        sViewsWithIds.put(R.id.tvPurchaseAmount, 5);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemDirectPurchaseTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDirectPurchaseTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 1, 2, 3, 5, 4, so tvPurchaseAmount comes before
        // tvPurchaseTitle. Each cast must match the view type in its slot, or a ClassCastException
        // is thrown.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.selvifen.controls.CustomTextView) bindings[5]
            , (com.selvifen.controls.CustomTextView) bindings[4]
            );
        // The root has no entry in sViewsWithIds, so it is kept here from slot 0 rather than
        // passed to the superclass.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after all views are assigned.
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
            // True from construction until the first executeBindings, because both the initial
            // all-bits value and invalidateAll leave the flags non-zero.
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
