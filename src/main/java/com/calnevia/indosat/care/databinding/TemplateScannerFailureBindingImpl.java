/*
 * Concrete binding for template_scanner_failure. The constructor maps the inflated tree once,
 * taking the root LinearLayout from slot 0 and the ImageView from slot 1, and passes them to the
 * parent. There are no variables or observed fields, so the remaining methods only track a pending
 * rebind in mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the object's lock.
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

public class TemplateScannerFailureBindingImpl extends TemplateScannerFailureBinding  {

    /**
     * Only ivQRCode needs an entry here, because the root takes slot 0 without one.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivQRCode, 1);
    }

    public TemplateScannerFailureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 gives slot 0 to the root and slot 1 to ivQRCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }
    private TemplateScannerFailureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.layoutQRFail.setTag(null);
        setRootTag(root);
        // Narrows the all-bits starting value to bit 0 and requests a rebind once construction
        // ends.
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
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll, so neither sees a
            // half-written long.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
