/*
 * Concrete binding for fragment_account_new: it finds 40 views in an inflated tree and passes 38
 * of them to the abstract parent in constructor order. It keeps the root and one container as
 * mboundView0 and mboundView1, and manages three included bindings. Rebind state lives in
 * mDirtyFlags, with one bit per included binding plus 0x8 for a full invalidation. invalidateAll,
 * the onChange methods and executeBindings change it under the object lock, and hasPendingBindings
 * reads it. Invalidation, pending checks, lifecycle owner and execution are forwarded to profile,
 * transfer balance and bottom sheet in that order, and executeBindings binds nothing on this
 * layout's own views.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentAccountNewBindingImpl extends FragmentAccountNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 40 slots: 0 is the root, 1 and 2 are containers found by tag because they hold includes,
        // 3 to 5 are included bindings, and 6 to 39 are views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        // Slot 2, the NestedScrollView, contains bottomsheet_account_new, which is bound into slot
        // 5.
        sIncludes.setIncludes(2, 
            new String[] {"bottomsheet_account_new"},
            new int[] {5},
            new int[] {R.layout.bottomsheet_account_new});
        // Slot 1, kept as mboundView1, contains two includes. The arrays pair by position, so the
        // profile goes to slot 3 and the transfer balance to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"template_minidashboard_profile", "layout_transfer_balance"},
            new int[] {3, 4},
            new int[] {R.layout.template_minidashboard_profile,
                R.layout.layout_transfer_balance});
        // Each id maps to a slot from 6 to 39, and that number must match the cast for the same
        // slot in the private constructor. For example, R.id.barrier maps to 35, which feeds the
        // barrier parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.rootLayout, 7);
        sViewsWithIds.put(R.id.layoutBalance, 8);
        sViewsWithIds.put(R.id.cvBalance, 9);
        sViewsWithIds.put(R.id.errorViewBalance, 10);
        sViewsWithIds.put(R.id.tvCurrentUsageTitle, 11);
        sViewsWithIds.put(R.id.tvBalance, 12);
        sViewsWithIds.put(R.id.tvTopUp, 13);
        sViewsWithIds.put(R.id.tvMaxLimitTitle, 14);
        sViewsWithIds.put(R.id.tvMaxLimit, 15);
        sViewsWithIds.put(R.id.barrier1, 16);
        sViewsWithIds.put(R.id.cvEmergencyJoin, 17);
        sViewsWithIds.put(R.id.ivEmergencyJoin, 18);
        sViewsWithIds.put(R.id.shimmerView, 19);
        sViewsWithIds.put(R.id.layoutECData1, 20);
        sViewsWithIds.put(R.id.cvTitle1, 21);
        sViewsWithIds.put(R.id.ivECIcon1, 22);
        sViewsWithIds.put(R.id.tvec1, 23);
        sViewsWithIds.put(R.id.tvECBalanceTitle1, 24);
        sViewsWithIds.put(R.id.tvECValidity1, 25);
        sViewsWithIds.put(R.id.tvECBalance1, 26);
        sViewsWithIds.put(R.id.pbECKuota1, 27);
        sViewsWithIds.put(R.id.barrier2, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.tvECBillTitle1, 30);
        sViewsWithIds.put(R.id.tvECAmountToPay1, 31);
        sViewsWithIds.put(R.id.tvPayNow1, 32);
        sViewsWithIds.put(R.id.cvTransactionHistory, 33);
        sViewsWithIds.put(R.id.cvUsageHistory, 34);
        sViewsWithIds.put(R.id.barrier, 35);
        sViewsWithIds.put(R.id.cvBillingHistory, 36);
        sViewsWithIds.put(R.id.layoutBenefits, 37);
        sViewsWithIds.put(R.id.tvYourBenefits, 38);
        sViewsWithIds.put(R.id.rvbenifit, 39);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAccountNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 40-entry array, which the private constructor
        // unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching cases 0 to 2 in onFieldChange. Arguments follow
        // the parent's parameter order, not slot order: barrier comes from slot 35 while barrier1
        // comes from 16.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.view.View) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[10]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (com.calnevia.indosat.care.databinding.BottomsheetAccountNewBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding) bindings[3]
            , (com.calnevia.indosat.care.databinding.LayoutTransferBalanceBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[31]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[30]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[32]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[38]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            );
        // Links each included binding to this one as its container, before any invalidation is
        // forwarded to them.
        setContainedBinding(this.layoutBottomSheetNew);
        setContainedBinding(this.layoutProfile);
        setContainedBinding(this.layoutTransferBalance);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is absent from sViewsWithIds, so like slots 0 and 1 it was found by tag and has
        // that tag cleared.
        this.nsvBottomAccount.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // with 0x8 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the bit above the three child bits, instead of ORing, because
                // each child gets its own full invalidation below.
                mDirtyFlags = 0x8L;
        }
        layoutProfile.invalidateAll();
        layoutTransferBalance.invalidateAll();
        layoutBottomSheetNew.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the first one with pending work ends the check.
        if (layoutProfile.hasPendingBindings()) {
            return true;
        }
        if (layoutTransferBalance.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheetNew.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing the value, so every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then each included binding in turn, so the
        // children use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutProfile.setLifecycleOwner(lifecycleOwner);
        layoutTransferBalance.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheetNew.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 is profile, 1 is transfer balance and 2
        // is bottom sheet. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProfile(fieldId);
            case 1 :
                return onChangeLayoutTransferBalance(fieldId);
            case 2 :
                return onChangeLayoutBottomSheetNew(fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    public final boolean onChangeLayoutProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: with flags at 0x8 after construction, a whole-object change from the transfer
     * balance (fieldId 0) ORs in 0x2 to give 0xA. A nonzero fieldId is ignored here and returns
     * false.
     */
    public final boolean onChangeLayoutTransferBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutBottomSheetNew(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all four bits before the children run, so bits set by a change during their
            // rebinds are not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProfile);
        executeBindingsOn(layoutTransferBalance);
        executeBindingsOn(layoutBottomSheetNew);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProfile
        flag 1 (0x2L): layoutTransferBalance
        flag 2 (0x4L): layoutBottomSheetNew
        flag 3 (0x8L): null
    flag mapping end*/
}
