/*
 * Binds the choose-number dialog layout through the data binding runtime. A static table maps each
 * view id to a slot in the bindings array. The constructor hands the found views to the superclass
 * by slot index. Because the layout declares no variables or observed fields, the rebind cycle
 * does nothing except raise and clear mDirtyFlags.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

public class DialogChooseNumberBindingImpl extends DialogChooseNumberBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings gets no include table to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 24, and slot 0 is
     * kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.outsideTouchView, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.llChooseNumber, 3);
        sViewsWithIds.put(R.id.rlSelectNumber, 4);
        sViewsWithIds.put(R.id.icSettings, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.rvList, 7);
        sViewsWithIds.put(R.id.clParent, 8);
        sViewsWithIds.put(R.id.ctvManageInfo, 9);
        sViewsWithIds.put(R.id.contactLayout, 10);
        sViewsWithIds.put(R.id.cvProfile, 11);
        sViewsWithIds.put(R.id.ivProfilePic, 12);
        sViewsWithIds.put(R.id.sflIcon, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvMobile, 15);
        sViewsWithIds.put(R.id.clType, 16);
        sViewsWithIds.put(R.id.sfPlatinumImg, 17);
        sViewsWithIds.put(R.id.ivTypeImage, 18);
        sViewsWithIds.put(R.id.tvType, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.tvPrimary, 21);
        sViewsWithIds.put(R.id.imCurveTick, 22);
        sViewsWithIds.put(R.id.btnAddNumber, 23);
        sViewsWithIds.put(R.id.btnDone, 24);
    }
    /**
     * The root view comes from slot 0 and is not listed in sViewsWithIds.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogChooseNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots: the 24 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogChooseNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Each cast index must match the slot put in
        // sViewsWithIds; for example, the Barrier reads slot 20 because barrier was mapped to 20.
        // A mismatched index would hand the wrong view to the cast and throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.selvifen.controls.CustomMaterialButton) bindings[23]
            , (com.selvifen.controls.CustomMaterialButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.selvifen.controls.CustomToastView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (com.selvifen.controls.CustomTextView) bindings[15]
            , (com.selvifen.controls.CustomTextView) bindings[14]
            , (com.selvifen.controls.CustomTextView) bindings[21]
            , (com.selvifen.controls.CustomTextView) bindings[19]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings has read it. setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is enough, because hasPendingBindings only checks for any
                // nonzero value.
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
        // No variables are declared, yet any id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so an observed-field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flags is the whole rebind, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
