/*
 * Concrete binding for fragment_profile_edit that finds each view by id and passes it to the
 * abstract parent. The public constructor has mapBindings fill an 18-slot array from the static
 * id-to-slot map. The private constructor casts each slot to its field type and keeps the root
 * ConstraintLayout in its own field, because the parent declares none for it. With no variables or
 * observable fields, rebinding comes down to one dirty flag that invalidateAll sets,
 * hasPendingBindings checks and executeBindings clears under the instance lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the 17 views with ids; slot 0 is reserved for the root. For example,
        // R.id.btSave maps to 17, and the constructor casts bindings[17] to CustomTextView as the
        // btSave argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frmlyt, 1);
        sViewsWithIds.put(R.id.cvProfile, 2);
        sViewsWithIds.put(R.id.ivProfilepic, 3);
        sViewsWithIds.put(R.id.tvNamePlaceHolder, 4);
        sViewsWithIds.put(R.id.shimmerLayout, 5);
        sViewsWithIds.put(R.id.tvChangePicture, 6);
        sViewsWithIds.put(R.id.ctilFullName, 7);
        sViewsWithIds.put(R.id.etFullname, 8);
        sViewsWithIds.put(R.id.ctilEmail, 9);
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.ctilBirthDate, 11);
        sViewsWithIds.put(R.id.etBirthDate, 12);
        sViewsWithIds.put(R.id.llReferral, 13);
        sViewsWithIds.put(R.id.ctilReferal, 14);
        sViewsWithIds.put(R.id.etReferral, 15);
        sViewsWithIds.put(R.id.errorView, 16);
        sViewsWithIds.put(R.id.btSave, 17);
    }
    // root view
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 mapped ids, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; each cast must match the
        // view type found in that slot.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextInputEditText) bindings[15]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            );
        // The root sits in slot 0 and is kept here; its tag is then cleared, and setRootTag
        // records this binding on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value means a pass is due, including the all-ones starting value of the
        // flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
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
