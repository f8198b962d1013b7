/*
 * Binds the custombanar_new layout by only locating views. The root CustomBanners at slot 0
 * becomes topbanners, so there is no separate root field. The pager at slot 1 and the dots at slot
 * 2 are found by id. No variables are bound, so each rebind only clears the dirty flags.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class CustombanarNewBindingImpl extends CustombanarNewBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The view ids use underscores here, vp_probanners, while the Java fields use camel case.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_probanners, 1);
        sViewsWithIds.put(R.id.pagedots, 2);
    }

    public CustombanarNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root banner view, the pager and the dots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustombanarNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as topbanners. The superclass order puts the dots from slot
        // 2 first.
        super(bindingComponent, root, 0
                , (com.calnevia.indosat.care.controls.PagerDots) bindings[2]
                , (com.calnevia.indosat.care.controls.CustomBanners) bindings[0]
                , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        // The root's tag is cleared here because the root doubles as topbanners.
        this.topbanners.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
