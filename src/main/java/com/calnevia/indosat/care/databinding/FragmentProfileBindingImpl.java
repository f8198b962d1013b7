/*
 * Concrete binding for fragment_profile that locates each view by id and hands it to the abstract
 * parent's fields. A static map gives every view with an id a slot number. The public constructor
 * asks mapBindings to walk the inflated tree and fill a 31-slot array, and the private constructor
 * casts each slot to its field type. The layout declares no variables or observable fields, so
 * rebinding tracks a single dirty flag: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array. Slot 0 is absent because
        // it holds the root, nestedScrollView. For example, R.id.tvEmail maps to 16, and the
        // private constructor reads bindings[16] as the tvEmail argument. A new view in the layout
        // needs an entry here, a larger slot count and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llProfile, 1);
        sViewsWithIds.put(R.id.llChangeProfile, 2);
        sViewsWithIds.put(R.id.frmlyt, 3);
        sViewsWithIds.put(R.id.cvProfile, 4);
        sViewsWithIds.put(R.id.ivProfilepic, 5);
        sViewsWithIds.put(R.id.tvNamePlaceHolder, 6);
        sViewsWithIds.put(R.id.shimmerLayout, 7);
        sViewsWithIds.put(R.id.tvSubscriptionType, 8);
        sViewsWithIds.put(R.id.tvFullName, 9);
        sViewsWithIds.put(R.id.tvMobileNo, 10);
        sViewsWithIds.put(R.id.tvName, 11);
        sViewsWithIds.put(R.id.dividerEmail, 12);
        sViewsWithIds.put(R.id.layoutEmail, 13);
        sViewsWithIds.put(R.id.customTextView1, 14);
        sViewsWithIds.put(R.id.ivVerifyEmail, 15);
        sViewsWithIds.put(R.id.tvEmail, 16);
        sViewsWithIds.put(R.id.tvEmailVerify, 17);
        sViewsWithIds.put(R.id.tvDOB, 18);
        sViewsWithIds.put(R.id.llLinkedAccounts, 19);
        sViewsWithIds.put(R.id.tvLinkedAccounts, 20);
        sViewsWithIds.put(R.id.ivFacebook, 21);
        sViewsWithIds.put(R.id.llFacebook, 22);
        sViewsWithIds.put(R.id.tvfbStatus, 23);
        sViewsWithIds.put(R.id.tvFacebookConnect, 24);
        sViewsWithIds.put(R.id.fbLoginButton, 25);
        sViewsWithIds.put(R.id.layoutGoogleConnect, 26);
        sViewsWithIds.put(R.id.ivGoogle, 27);
        sViewsWithIds.put(R.id.tvGoogleTitle, 28);
        sViewsWithIds.put(R.id.tvGoogleStatus, 29);
        sViewsWithIds.put(R.id.tvGoogleConnect, 30);
    }

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the 30 entries of sViewsWithIds, so every slot number from 0 to
        // 30 has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slot numbers here jump
        // around. Each cast must match the view type in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.view.View) bindings[12]
            , (com.facebook.login.widget.LoginButton) bindings[25]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[30]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[28]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            );
        // The root's tag is cleared once mapBindings has run, then setRootTag records this binding
        // on the root view.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used: with no variables, one flag is enough to say a rebind is
                // due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use. Any
            // non-zero value counts as pending, including the all-ones value the field starts
            // with.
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
