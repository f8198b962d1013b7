/*
 * Concrete binding for the six-view impoin layout. mapBindings fills a 7-slot array from
 * sViewsWithIds, with the root ConstraintLayout in slot 0, and the private constructor casts the
 * slots into the superclass fields. With no variables or observable fields, invalidateAll sets one
 * dirty bit and requests a rebind, and executeBindings only clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplatePagemodulesImpoinBindingImpl extends TemplatePagemodulesImpoinBinding {

    /**
     * Slots 1 to 6 here must agree with the bindings[n] casts below; for example, barrier is slot
     * 3 and is passed first.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTempTitle, 1);
        sViewsWithIds.put(R.id.tvViewAll, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.rvTemplate, 4);
        sViewsWithIds.put(R.id.customScrollbar, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TemplatePagemodulesImpoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the 6 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TemplatePagemodulesImpoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters (barrier, customScrollbar, divider,
        // rvTemplate, tvTempTitle, tvViewAll), not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomScrollbars) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared once lookup is done; setRootTag then ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit; any nonzero value makes hasPendingBindings return
                // true.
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
        // Accepts every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing ever schedules a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the binding work this layout needs.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
