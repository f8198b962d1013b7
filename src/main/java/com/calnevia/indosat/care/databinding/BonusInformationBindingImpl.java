/*
 * Binds the bonus information layout, whose NestedScrollView root holds a ConstraintLayout that
 * contains the included bonus item. mapBindings fills a nine-slot array from the static tables,
 * and the constructor turns the slots into fields. The dirty-flag methods keep clBonus in step
 * with this binding. It is invalidated, checked, given the lifecycle owner and executed along with
 * this binding. It is also the one observed local field.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BonusInformationBindingImpl extends BonusInformationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 the scroll root, 1 its ConstraintLayout, 2 the included item, and 3 to 8
        // the views with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include hangs off slot 1 and its binding goes into slot 2, matching the bindings[2]
        // cast for clBonus.
        sIncludes.setIncludes(1, 
            new String[] {"bonus_you_get_item"},
            new int[] {2},
            new int[] {com.calnevia.indosat.care.R.layout.bonus_you_get_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvTitle, 3);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivDot, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvDescription, 5);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.barrier, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvTermsConditions, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llTermsCondition, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BonusInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BonusInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the abstract constructor's parameter order, not the slot numbers;
        // barrier comes first, from slot 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.calnevia.indosat.care.databinding.BonusYouGetItemBinding) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            );
        // Makes clBonus forward its rebind requests to this binding.
        setContainedBinding(this.clBonus);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The tag is cleared once the view is found, as with the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after every field is set, because it calls into clBonus.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; onChangeClBonus adds 0x1.
                mDirtyFlags = 0x2L;
        }
        clBonus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in clBonus is reported here, since executeBindings is what runs it.
        if (clBonus.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        clBonus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.calnevia.indosat.care.databinding.BonusYouGetItemBinding changedBinding = (com.calnevia.indosat.care.databinding.BonusYouGetItemBinding) object;
                // Local field 0 is clBonus; no other id is tracked.
                return onChangeClBonus(fieldId);
        }
        return false;
    }
    public final boolean onChangeClBonus(int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Flags of 0x2 become 0x3 here; bits are only added in this method and are
                    // cleared together in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of clBonus in the same pass as this binding.
        androidx.databinding.ViewDataBinding.executeBindingsOn(clBonus);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
