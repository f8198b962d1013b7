/*
 * Builds the no-data binding by mapping the inflated tree into a five-slot array, handing the
 * slots to the base constructor and scheduling a first pass. With no variables or expressions in
 * the layout, the pass only clears a dirty flag.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

@SuppressWarnings("unused")
public class TemplateNoDataBindingImpl extends TemplateNoDataBinding  {

    /**
     * Ids for slots 1 to 4; the root LinearLayout takes slot 0 by its layout tag, so five slots in
     * all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyIcon, 1);
        sViewsWithIds.put(R.id.tvEmptyTitle, 2);
        sViewsWithIds.put(R.id.tvEmptyDesc, 3);
        sViewsWithIds.put(R.id.tvOutline, 4);
    }

    public TemplateNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id tvEmptyDesc goes to slot 3, which the private constructor
        // passes as tvEmptyDesc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TemplateNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so the layoutEmpty field and getRoot() refer to the same view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            );
        // Clears the layout marker tag on the root, then registers the binding on the root and
        // schedules the first pass.
        this.layoutEmpty.setTag(null);
        setRootTag(root);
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

    /**
     * Nothing is bound, so a pass only resets the flag that hasPendingBindings checks.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
