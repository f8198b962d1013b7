/*
 * Builds the bindings for filter_search_content_dialog from a view tree and keeps a dirty-flag
 * word for pending work. The public constructor asks mapBindings to fill a ten-slot array, holding
 * the root plus the nine IDs from sViewsWithIds. The private constructor casts each slot into the
 * base-class fields. Construction ends with invalidateAll, which sets a flag and requests a
 * rebind; executeBindings later clears the flags without touching any view.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

/**
 * Binds the filter_search_content_dialog layout. It has no binding expressions, so a rebind only clears the dirty flags.
 */
public class FilterSearchContentDialogBindingImpl extends FilterSearchContentDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings treats no child as an included layout.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnApply, 1);
        sViewsWithIds.put(R.id.btnReset, 2);
        sViewsWithIds.put(R.id.btnShowProducts, 3);
        sViewsWithIds.put(R.id.clFilter, 4);
        sViewsWithIds.put(R.id.cvFilterBtn, 5);
        sViewsWithIds.put(R.id.ivClose, 6);
        sViewsWithIds.put(R.id.llEditText, 7);
        sViewsWithIds.put(R.id.rvFilterList, 8);
        sViewsWithIds.put(R.id.searchFilter, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterSearchContentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 holds the root and slots 1 to 9 come from sViewsWithIds, so
        // adding an ID means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FilterSearchContentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.selvifen.controls.CustomButton) bindings[1]
            , (com.selvifen.controls.CustomButton) bindings[2]
            , (com.selvifen.controls.CustomButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.selvifen.controls.CustomEditText) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag set on the root view; setRootTag then stores this binding on root, so the
        // binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or expressions to track
                // separately.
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
        // Every variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to an expression, so clearing the flags is all a pass does.
        synchronized(this) {
            // Setting zero makes hasPendingBindings return false. The field starts with all bits
            // set and invalidateAll then sets bit 0, so it is non-zero from construction until
            // this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
