/*
 * Binds a layout's views through the data binding library and declares no bound variables. A
 * static table maps 23 view ids to slots in a 24-entry array that mapBindings fills from the root.
 * The private constructor casts each slot to its view type and passes it to the superclass. A
 * single dirty flag, guarded by synchronized blocks, records whether a rebind is pending, and
 * executeBindings only clears it because there is no data to apply.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

public class FragmentTcUcanAllowBindingImpl extends FragmentTcUcanAllowBinding  {

    /**
     * Null because the layout includes no other layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array. Index 0 is kept for the root
        // ConstraintLayout, which is why the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingtoolbar, 2);
        sViewsWithIds.put(R.id.clBanner, 3);
        sViewsWithIds.put(R.id.ivAllowBank, 4);
        sViewsWithIds.put(R.id.shimmerView, 5);
        sViewsWithIds.put(R.id.tvTopTitle, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.layoutInfo, 8);
        sViewsWithIds.put(R.id.tvFirstTitleDesc, 9);
        sViewsWithIds.put(R.id.tvFirstDesc, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tvTermsConditionTitle, 12);
        sViewsWithIds.put(R.id.tvTermsCondition, 13);
        sViewsWithIds.put(R.id.tvPoints, 14);
        sViewsWithIds.put(R.id.tvPoint1, 15);
        sViewsWithIds.put(R.id.tvTcPoint1, 16);
        sViewsWithIds.put(R.id.tvPoint2, 17);
        sViewsWithIds.put(R.id.tvTcPoint2, 18);
        sViewsWithIds.put(R.id.tvTransactionsDesc, 19);
        sViewsWithIds.put(R.id.cvAction, 20);
        sViewsWithIds.put(R.id.cbTermsConditions, 21);
        sViewsWithIds.put(R.id.tvTermsConditions, 22);
        sViewsWithIds.put(R.id.tvJoinAllowBank, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTcUcanAllowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root plus the 23 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTcUcanAllowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, of which there are none. The remaining
        // arguments are view slots in the order the superclass constructor declares them, so
        // cbTermsConditions, stored at index 21, is the second view passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.selvifen.controls.CustomCheckbox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.selvifen.controls.CustomTextView) bindings[10]
            , (com.selvifen.controls.CustomTextView) bindings[9]
            , (com.selvifen.controls.CustomTextView) bindings[23]
            , (com.selvifen.controls.CustomTextView) bindings[15]
            , (com.selvifen.controls.CustomTextView) bindings[17]
            , (com.selvifen.controls.CustomTextView) bindings[14]
            , (com.selvifen.controls.CustomTextView) bindings[16]
            , (com.selvifen.controls.CustomTextView) bindings[18]
            , (com.selvifen.controls.CustomTextView) bindings[13]
            , (com.selvifen.controls.CustomTextView) bindings[12]
            , (com.selvifen.controls.CustomTextView) bindings[22]
            , (com.selvifen.controls.CustomTextView) bindings[6]
            , (com.selvifen.controls.CustomTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that the views are mapped; setRootTag then associates this
        // binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value; only one flag bit is in use, so 0x1 is
                // enough to mark the binding dirty.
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
        // Accepts any variable id and reports it as set while storing nothing, since this binding
        // has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
