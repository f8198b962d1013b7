/*
 * Builds the concrete binding for a ConstraintLayout-rooted layout with four child views, which
 * has no bound expressions. The public constructor maps the tree into five slots. The private
 * constructor casts them into the superclass, clears the root's tag, links the binding to root and
 * marks it dirty. mDirtyFlags is the only state the lifecycle methods share, always read or
 * written under the object's lock, and a rebind does nothing but reset it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateCustomToastBindingImpl extends TemplateCustomToastBinding {

    /**
     * Child ids take slots 1 to 4, with slot 0 kept for the root; ivClose, for example, maps to
     * bindings[4].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivtoastIcon, 1);
        sViewsWithIds.put(R.id.tvError, 2);
        sViewsWithIds.put(R.id.tvAction, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
    }

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public TemplateCustomToastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots for the root and four children, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private TemplateCustomToastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 4 first, and the root from slot 0 in third
        // place as layoutToast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        // Clears the mapping tag on the root, then setRootTag ties this binding to root for later
        // lookups.
        this.layoutToast.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable can report a change.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than now.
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
        // Returns true for every id, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
