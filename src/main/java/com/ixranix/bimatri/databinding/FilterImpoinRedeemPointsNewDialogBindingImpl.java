/*
 * Builds the binding for the filter_impoin_redeem_points_new_dialog layout by collecting its views
 * into a 16-entry array and passing each slot, cast to its view type, to the parent constructor.
 * sViewsWithIds gives slots 1 to 15 to view ids, and slot 0 holds the root FrameLayout. There are
 * no variables or observed fields, so the rebind cycle only moves a dirty flag: invalidateAll sets
 * bit 0 and schedules a rebind, and executeBindings clears it.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

public class FilterImpoinRedeemPointsNewDialogBindingImpl extends FilterImpoinRedeemPointsNewDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor: R.id.btnApply
        // maps to 13, and bindings[13] is cast to CustomButton and passed as btnApply.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBottom, 1);
        sViewsWithIds.put(R.id.llTopView, 2);
        sViewsWithIds.put(R.id.rlFilter, 3);
        sViewsWithIds.put(R.id.tvFilter, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.llSelected, 6);
        sViewsWithIds.put(R.id.searchFilter, 7);
        sViewsWithIds.put(R.id.rvFilterList, 8);
        sViewsWithIds.put(R.id.clBottomButtons, 9);
        sViewsWithIds.put(R.id.cvBtn, 10);
        sViewsWithIds.put(R.id.clFilter, 11);
        sViewsWithIds.put(R.id.btnReset, 12);
        sViewsWithIds.put(R.id.btnApply, 13);
        sViewsWithIds.put(R.id.cvFilterBtn, 14);
        sViewsWithIds.put(R.id.btnShowProducts, 15);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FilterImpoinRedeemPointsNewDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the array for slot 0 plus the fifteen mapped ids; mapBindings fills it by
        // walking the view tree once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FilterImpoinRedeemPointsNewDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (com.selvifen.controls.CustomButton) bindings[13]
            , (com.selvifen.controls.CustomButton) bindings[12]
            , (com.selvifen.controls.CustomButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.selvifen.controls.CustomEditText) bindings[7]
            , (com.selvifen.controls.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root view, so
        // the root can be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind; hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; writing it replaces the all-ones value the field starts
                // with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the field starts at all ones, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing, as the layout binds no variables.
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
            // There are no expressions to apply to the views, so clearing the flags is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
