/*
 * Holds the view references for the language-change popup and runs the dirty-flag cycle that
 * ViewDataBinding expects, though the cycle has nothing to bind. The public constructor has
 * mapBindings walk the inflated tree and fill a 15-slot array, using sViewsWithIds to decide which
 * view lands in which slot. The private constructor casts those slots into the parent's fields and
 * keeps slot 0 as rootView. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupLanguageChangeDialogBindingImpl extends PopupLanguageChangeDialogBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
     * fourteen ids fill slots 1 to 14 in layout order.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.constraint, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.tvHeader, 7);
        sViewsWithIds.put(R.id.clEnglish, 8);
        sViewsWithIds.put(R.id.tvLanguageEN, 9);
        sViewsWithIds.put(R.id.ivTickEn, 10);
        sViewsWithIds.put(R.id.clIndonasia, 11);
        sViewsWithIds.put(R.id.tvLanguageID, 12);
        sViewsWithIds.put(R.id.ivTickIn, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public PopupLanguageChangeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at 0 plus the fourteen mapped ids. The null argument
        // means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private PopupLanguageChangeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id. For example, btnSave was put
        // at 14, so bindings[14] is the first view argument. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.calnevia.indosat.care.controls.CircleImageView) bindings[10]
            , (com.calnevia.indosat.care.controls.CircleImageView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            );
        // Slot 0 holds the inflated root, and the cast throws ClassCastException if that root is
        // not a NestedScrollView.
        this.rootView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        // setRootTag links this binding to the root view so it can be found from the view.
        // invalidateAll then marks the binding dirty, so a first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag used, and any non-zero value counts as pending in
                // hasPendingBindings. This includes the all-bits-set starting value, which this
                // call replaces during construction.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
