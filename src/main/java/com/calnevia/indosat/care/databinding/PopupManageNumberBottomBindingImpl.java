/*
 * Ties the views of a bottom popup layout to typed fields and tracks whether a rebind is pending.
 * The public constructor maps the view tree into a slot array, and the private one hands those
 * slots to the parent's fields. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this object. With no variables and no observed fields, a binding
 * pass only clears that flag.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupManageNumberBottomBindingImpl extends PopupManageNumberBottomBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices in the bindings array; mapBindings stores
        // each view carrying one of these ids at its slot, so the view with id cvBtn ends up in
        // bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outsideTouchView, 2);
        sViewsWithIds.put(R.id.rlSelectNumber, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.cbAddNumber, 7);
        sViewsWithIds.put(R.id.cvBtn, 8);
        sViewsWithIds.put(R.id.cbSaveNumber, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PopupManageNumberBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 gives slots 0 to 9. Slot 0 holds the root layout and slot 1 the shimmer
        // view, which has no entry in sViewsWithIds; slots 2 to 9 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PopupManageNumberBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, which
        // is why the indices jump (7, 9, 8, 4, ...); a local field count of 0 means nothing
        // observable is watched.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the shimmer view get their tags reset to null once mapped, and setRootTag
        // then marks the root with this binding.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field starts with every bit set; this call narrows it to bit 0 and
        // schedules the first binding pass.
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
            // Reads under the same lock as the writers; for example, right after construction the
            // flags are 1, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id and value are accepted and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass;
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
