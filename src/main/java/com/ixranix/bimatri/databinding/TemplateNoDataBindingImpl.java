/*
 * Concrete binding for template_no_data, which has no binding variables. The constructor gathers
 * the five views into an array with mapBindings, hands them to the parent in fixed slots and marks
 * itself dirty. executeBindings only clears that dirty state, because there is nothing to write to
 * the views. mDirtyFlags, guarded by the instance lock, is the one piece of state shared by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public class TemplateNoDataBindingImpl extends TemplateNoDataBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is left for the root,
     * which becomes layoutEmpty.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyIcon, 1);
        sViewsWithIds.put(R.id.tvEmptyTitle, 2);
        sViewsWithIds.put(R.id.tvEmptyDesc, 3);
        sViewsWithIds.put(R.id.tvOutline, 4);
    }

    public TemplateNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TemplateNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            );
        this.layoutEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track separately.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
