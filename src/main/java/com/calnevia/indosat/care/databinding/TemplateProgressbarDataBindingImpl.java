/*
 * Concrete binding for template_progressbar_data. The constructor runs mapBindings once over the
 * inflated tree, which puts the root card in slot 0 and each id listed in viewIdMap in its own
 * slot. It then passes the fourteen views to the parent in that class's parameter order. There are
 * no variables or observed fields, so setVariable, onFieldChange and executeBindings do no view
 * work. mDirtyFlags only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it, both under the object's lock.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.ArcProgress;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateProgressbarDataBindingImpl extends TemplateProgressbarDataBinding  {

    /**
     * Slots 1 to 13 follow the order the ids are listed; 0 is kept for the root, which needs no
     * entry.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutProgressData, 1);
        viewIdMap.put(R.id.ivData, 2);
        viewIdMap.put(R.id.ivDataError, 3);
        viewIdMap.put(R.id.progressData, 4);
        viewIdMap.put(R.id.tvDataTitle, 5);
        viewIdMap.put(R.id.tvDataAmount, 6);
        viewIdMap.put(R.id.layoutUnlimited, 7);
        viewIdMap.put(R.id.ivUnlimited, 8);
        viewIdMap.put(R.id.tvUnlimited, 9);
        viewIdMap.put(R.id.layoutEmpty, 10);
        viewIdMap.put(R.id.ivDataEmpty, 11);
        viewIdMap.put(R.id.tvDataEmptyTitle, 12);
        viewIdMap.put(R.id.tvBuyEmptyData, 13);
    }

    public TemplateProgressbarDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, the thirteen mapped ids plus the root. Adding an id to viewIdMap
        // means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }
    private TemplateProgressbarDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so the indexes jump. For example, ivData
        // is slot 2 and ivDataEmpty is slot 11, just as viewIdMap assigns them.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (ArcProgress) bindings[4]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[9]
            );
        // Clears the root card's tag after mapping; setRootTag then stores this binding on the
        // root.
        this.cvDataProgress.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, and this narrows it to bit 0 and requests a rebind.
        // With no expressions, that rebind only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-bits starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll and hasPendingBindings, so
            // none of them sees a half-written long.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
