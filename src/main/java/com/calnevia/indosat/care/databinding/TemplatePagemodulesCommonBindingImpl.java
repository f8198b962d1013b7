/*
 * Wires a layout's views into typed fields. mapBindings walks the view tree under root and fills a
 * 15-slot array: each view whose id appears in sViewsWithIds goes to its listed slot, and the root
 * ConstraintLayout goes to slot 0. The private constructor then casts those slots and hands them
 * to the superclass. The layout has no variables and no observable fields, so the dirty-flag cycle
 * only records that a rebind was requested, and executeBindings just clears that record.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplatePagemodulesCommonBindingImpl extends TemplatePagemodulesCommonBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 14 are used
     * here. The casts in the private constructor index the same slots, so changing a number here
     * means changing the matching cast below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDivider, 1);
        sViewsWithIds.put(R.id.ivTempLogo, 2);
        sViewsWithIds.put(R.id.shimmerViewTempLogo, 3);
        sViewsWithIds.put(R.id.tvTempTitle, 4);
        sViewsWithIds.put(R.id.tvTempDesc, 5);
        sViewsWithIds.put(R.id.ivCategoryIcon, 6);
        sViewsWithIds.put(R.id.rvTemplate, 7);
        sViewsWithIds.put(R.id.customScrollbar, 8);
        sViewsWithIds.put(R.id.llViewAll, 9);
        sViewsWithIds.put(R.id.tvViewAll, 10);
        sViewsWithIds.put(R.id.ivViewAll, 11);
        sViewsWithIds.put(R.id.llFailedToLoad, 12);
        sViewsWithIds.put(R.id.tvFailedMsg, 13);
        sViewsWithIds.put(R.id.tvReload, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TemplatePagemodulesCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the 14 mapped ids plus slot 0 for the root. An id added to
        // sViewsWithIds needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private TemplatePagemodulesCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the first view
        // passed is slot 8, customScrollbar. The 0 is the count of observable local fields, which
        // fits onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomScrollbars) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on root, so a later lookup of the binding for that view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind; executeBindings later resets
        // mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every variableId, including ones the layout does
        // not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole step;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
