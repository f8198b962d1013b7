/*
 * Concrete binding for the landing layout. Its constructor finds the root frame by tag and nine
 * child views by resource ID, places them in a 10-slot array, passes them to the parent class, and
 * tags the root with this binding. The layout has no variables, expressions or nested layouts, so
 * nothing is observed and onFieldChange ignores every change. executeBindings only clears the bit
 * that invalidateAll sets.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class ActivityMyim3WorldLandingBindingImpl extends ActivityMyim3WorldLandingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each resource ID gets a fixed slot from 1 to 9 that the private constructor reads back;
        // slot 0 is kept for the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBgMyIM3World, 1);
        sViewsWithIds.put(R.id.clLanding, 2);
        sViewsWithIds.put(R.id.viewLanding, 3);
        sViewsWithIds.put(R.id.ivMyIM3Launch, 4);
        sViewsWithIds.put(R.id.tvLaunchTitle, 5);
        sViewsWithIds.put(R.id.tvLaunchSubTitle, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.btnContinueMyIM3, 8);
        sViewsWithIds.put(R.id.btnCancleMyIM3, 9);
    }

    public ActivityMyim3WorldLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null as the include table means no nested binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityMyim3WorldLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot 0, the FrameLayout, becomes flMyIM3World and slot 9
        // becomes btnCancleMyIM3, following the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.calnevia.indosat.care.controls.InfoTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // The root frame is the only view found by tag, so it is the only one whose tag is cleared
        // before the root is tagged with this binding.
        this.flMyIM3World.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single whole-layout bit makes hasPendingBindings report true until
                // executeBindings clears it.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
