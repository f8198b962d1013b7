/*
 * Concrete binding for template_toolbar_new. The constructor maps the inflated tree once into a
 * four-slot array: the root LinearLayout goes at 0, and ivBack, tvToolbarTitleNew and ivHelp go at
 * 1 to 3 in viewIdMap order. It then passes the views to the parent in that class's alphabetical
 * parameter order. The layout declares no variables, so no view is written, and mDirtyFlags only
 * records whether a rebind is pending.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateToolbarNewBindingImpl extends TemplateToolbarNewBinding  {

    /**
     * Slot numbers follow the order of this listing, not the field order of the parent class.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvToolbarTitleNew, 2);
        viewIdMap.put(R.id.ivHelp, 3);
    }

    public TemplateToolbarNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private TemplateToolbarNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 1, 3, 0 and 2 so that they line up with the parameters ivBack,
        // ivHelp, llAppBar and tvToolbarTitleNew.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.llAppBar.setTag(null);
        setRootTag(root);
        // Narrows the all-bits starting value to bit 0 and requests a rebind.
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
            // Any nonzero value counts as pending, until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change causes a rebind.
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
