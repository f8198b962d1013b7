/*
 * Binds the custom_favourite_tab layout by locating its views only. The id table puts the label at
 * slot 1 and the count at slot 2, and the root LinearLayout is slot 0. The superclass receives the
 * two text views. No variables are bound, so executeBindings only clears the dirty flags.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class CustomFavouriteTabBindingImpl extends CustomFavouriteTabBinding {

    /**
     * The text views have fields but no bound expressions, so they are found by id into slots 1
     * and 2.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvFavouriteTab, 1);
        sViewsWithIds.put(R.id.tvCount, 2);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CustomFavouriteTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length, covering the root at slot 0 and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomFavouriteTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: tvCount comes from slot 2 first, then
        // tvFavouriteTab from slot 1.
        super(bindingComponent, root, 0
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true for every id and stores nothing.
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
            // Nothing is bound, so clearing the flags is all a pass does. Afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Stays all ones until invalidateAll in the constructor sets it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
