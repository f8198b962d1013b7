/*
 * Binds the empty-state account view: the scan puts the LinearLayout root and five id-bearing
 * children into a six-slot array, passes the children to the parent constructor, and keeps the
 * root in mRootLayout. A single dirty flag tracks pending work: invalidateAll sets it and requests
 * a rebind, and executeBindings only clears it because no data is bound.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplateAccountNocontentsViewBindingImpl extends TemplateAccountNocontentsViewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Values are array slots, not argument order: layoutReload is slot 5 yet is the second
        // super argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivEmptyIcon, 1);
        sViewsWithIds.put(R.id.tvMsg, 2);
        sViewsWithIds.put(R.id.tvContentCheckSubscription, 3);
        sViewsWithIds.put(R.id.tvContentSubscribeNow, 4);
        sViewsWithIds.put(R.id.layoutReload, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mRootLayout;

    public TemplateAccountNocontentsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TemplateAccountNocontentsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is skipped because the root is not one of the parent's fields; it is cast to
        // LinearLayout just below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 1 before a rebind is requested.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
