/*
 * Concrete binding for template_minidashboard_profile. A static table maps each of the layout's
 * ten IDs to a slot, and mapBindings walks the inflated tree into an eleven-slot array. The
 * constructor casts slots 1 to 10 into the parent's view fields and keeps slot 0 as the root
 * LinearLayout. The layout has no variables or observed fields, so after the first pass, which the
 * constructor requests, a rebind happens only after invalidateAll.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

/**
 * Binds the template_minidashboard_profile layout. It has no binding expressions, so a rebind only clears the dirty flags.
 */
public class TemplateMinidashboardProfileBindingImpl extends TemplateMinidashboardProfileBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included from other layouts.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.ivArrow, 1);
        sViewsWithIds.put(R.id.ivChat, 2);
        sViewsWithIds.put(R.id.ivFavorite, 3);
        sViewsWithIds.put(R.id.ivNotification, 4);
        sViewsWithIds.put(R.id.ivProfilepic, 5);
        sViewsWithIds.put(R.id.ivSearch, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvNamePlaceHolder, 9);
        sViewsWithIds.put(R.id.tvUserType, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TemplateMinidashboardProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TemplateMinidashboardProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields, then slots 1 to 10 cast in the order the parent
        // constructor takes them. A view of another type under one of these IDs throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the root to find it while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and any non-zero value means a pass is pending.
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
        // There are no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to an expression, so clearing the flags is all a pass does.
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings also takes, so it then reports
            // nothing pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
