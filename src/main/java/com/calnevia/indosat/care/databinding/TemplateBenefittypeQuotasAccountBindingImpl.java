/*
 * Binds the ten views of a layout rooted at a MaterialCardView to the typed fields of its
 * superclass, and runs the data-binding dirty-flag cycle for a layout that has no bound
 * expressions. The public constructor maps the view tree into a slot array. The private
 * constructor casts each slot into the superclass constructor, tags the root and marks the binding
 * dirty. Because there are no variables or observables, a rebind only clears mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateBenefittypeQuotasAccountBindingImpl extends TemplateBenefittypeQuotasAccountBinding {

    /**
     * Maps each child view id to its slot in the array built by mapBindings; slot 0 is reserved
     * for the root, so the ids take 1 through 9, and R.id.tvTotal, for example, lands in
     * bindings[6].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvTotal, 1);
        sViewsWithIds.put(R.id.tvBenefitTypeTitle, 2);
        sViewsWithIds.put(R.id.barrier0, 3);
        sViewsWithIds.put(R.id.tvUnlimited, 4);
        sViewsWithIds.put(R.id.tvRemaining, 5);
        sViewsWithIds.put(R.id.tvTotal, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.rvQuotas, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    public long mDirtyFlags = -1;

    public TemplateBenefittypeQuotasAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates ten slots, the root plus the nine ids above; the null means no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TemplateBenefittypeQuotasAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order: slot 7 (barrier) comes
        // before slot 3 (barrier0), and the root card from slot 0 is the third view passed.
        super(bindingComponent, root, 0
                , (Barrier) bindings[7]
                , (Barrier) bindings[3]
                , (MaterialCardView) bindings[0]
                , (MaterialCardView) bindings[1]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[9]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[4]
        );
        // Clears the binding tag that mapping relies on, then setRootTag links this binding to
        // root so a later lookup on that view returns it.
        this.cvBenefitType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since 0 was passed as the local field count, so no
        // field change ever requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that runs executeBindings instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into views, so a pass only clears the flags, and
            // hasPendingBindings then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
