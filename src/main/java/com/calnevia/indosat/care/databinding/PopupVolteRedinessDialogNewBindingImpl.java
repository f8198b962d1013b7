/*
 * Concrete binding for the volte dialog layout that resolves 34 views but binds no data. The
 * static table gives each view located by id a fixed slot from 1 to 33. mapBindings fills a
 * 34-slot array from the root, and the private constructor hands the slots to the superclass in
 * its parameter order. With no variables or expressions, the dirty flag only records whether a
 * rebind was requested: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports it.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class PopupVolteRedinessDialogNewBindingImpl extends PopupVolteRedinessDialogNewBinding  {

    /**
     * Gives each of the 33 ids a slot from 1 to 33 in the array that mapBindings fills; slot 0
     * holds the root ConstraintLayout read in the constructor. Changing a slot number here needs
     * the matching index change in the constructor's casts.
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
        sViewsWithIds.put(R.id.llCheckVolteRediness, 8);
        sViewsWithIds.put(R.id.ivCheckVolte, 9);
        sViewsWithIds.put(R.id.tvVolteHelp, 10);
        sViewsWithIds.put(R.id.clSim, 11);
        sViewsWithIds.put(R.id.ivVolteSimcard, 12);
        sViewsWithIds.put(R.id.tvTitleSim, 13);
        sViewsWithIds.put(R.id.tv4g, 14);
        sViewsWithIds.put(R.id.tvSimCard, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.clDevice, 17);
        sViewsWithIds.put(R.id.ivVolteDevice, 18);
        sViewsWithIds.put(R.id.customTextView1, 19);
        sViewsWithIds.put(R.id.tvTitleDevice, 20);
        sViewsWithIds.put(R.id.llPhoneSupport, 21);
        sViewsWithIds.put(R.id.ivDeviceStatus, 22);
        sViewsWithIds.put(R.id.tvDevice, 23);
        sViewsWithIds.put(R.id.divider2, 24);
        sViewsWithIds.put(R.id.clNetwork, 25);
        sViewsWithIds.put(R.id.ivVolteNetwork, 26);
        sViewsWithIds.put(R.id.tvTitleNetwork, 27);
        sViewsWithIds.put(R.id.customTextView2, 28);
        sViewsWithIds.put(R.id.tvNetwork, 29);
        sViewsWithIds.put(R.id.divider3, 30);
        sViewsWithIds.put(R.id.llMessage, 31);
        sViewsWithIds.put(R.id.ivMessageStatus, 32);
        sViewsWithIds.put(R.id.tvMessage, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PopupVolteRedinessDialogNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover the root at 0 plus the 33 ids; the null argument means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private PopupVolteRedinessDialogNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. bindings[17], the view with id clDevice, goes to
        // the first parameter clDevice, and bindings[1], clHeader, goes to clHeader. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[28]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[21]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[33]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            );
        // Only the root's tag is cleared, because no other view receives a value from this
        // binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one flag this binding sets; the rebind it requests does nothing
                // but clear it.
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
        // Returns true for any id yet keeps nothing, since this binding has no variable fields to
        // store a value in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags under the lock, so hasPendingBindings turns false after a pass; no
        // view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
