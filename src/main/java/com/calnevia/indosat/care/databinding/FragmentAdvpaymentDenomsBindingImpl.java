/*
 * Builds the concrete binding for fragment_advpayment_denoms by finding its views by id, handing
 * them to the abstract parent, and running the dirty-flag cycle that ViewDataBinding drives. The
 * static sViewsWithIds table maps each view id to a slot in the array that mapBindings fills from
 * the view tree, and slot 0 is kept for the root ConstraintLayout. The layout has no variables or
 * observable fields, so a rebind only clears mDirtyFlags and changes no view. mDirtyFlags is read
 * and written under the instance lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentAdvpaymentDenomsBindingImpl extends FragmentAdvpaymentDenomsBinding {

    /**
     * Keyed by R.id value and valued by array slot, with 38 entries covering slots 1 to 38. For
     * example, R.id.btnContinue maps to 38, so the button is read from bindings[38].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopUpSell, 1);
        sViewsWithIds.put(R.id.llInfoAdvPayment, 2);
        sViewsWithIds.put(R.id.ivInfoAdvPayment, 3);
        sViewsWithIds.put(R.id.customTextView3, 4);
        sViewsWithIds.put(R.id.flNumber, 5);
        sViewsWithIds.put(R.id.ctilMobile, 6);
        sViewsWithIds.put(R.id.etMobile, 7);
        sViewsWithIds.put(R.id.tvChangeNumber, 8);
        sViewsWithIds.put(R.id.ivPhonebook, 9);
        sViewsWithIds.put(R.id.ivChecking, 10);
        sViewsWithIds.put(R.id.rlMobile, 11);
        sViewsWithIds.put(R.id.prefix, 12);
        sViewsWithIds.put(R.id.etMobiles, 13);
        sViewsWithIds.put(R.id.tvChecking, 14);
        sViewsWithIds.put(R.id.ivPhonebooks, 15);
        sViewsWithIds.put(R.id.tvNumber, 16);
        sViewsWithIds.put(R.id.errorView, 17);
        sViewsWithIds.put(R.id.llBalance, 18);
        sViewsWithIds.put(R.id.tvPackTitle, 19);
        sViewsWithIds.put(R.id.cvRow, 20);
        sViewsWithIds.put(R.id.ivPayType, 21);
        sViewsWithIds.put(R.id.tvBalance, 22);
        sViewsWithIds.put(R.id.tvSeeDetails, 23);
        sViewsWithIds.put(R.id.llAmount, 24);
        sViewsWithIds.put(R.id.tvAmountsTitle, 25);
        sViewsWithIds.put(R.id.rvAmounts, 26);
        sViewsWithIds.put(R.id.layoutBottomActions, 27);
        sViewsWithIds.put(R.id.tvWarningTransactionsLimit, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.llTermsCondition, 30);
        sViewsWithIds.put(R.id.cbTermsConditions, 31);
        sViewsWithIds.put(R.id.tvTermsConditions, 32);
        sViewsWithIds.put(R.id.clBonus, 33);
        sViewsWithIds.put(R.id.clpoint, 34);
        sViewsWithIds.put(R.id.ivGift, 35);
        sViewsWithIds.put(R.id.tvBonus, 36);
        sViewsWithIds.put(R.id.btnSeeDetails, 37);
        sViewsWithIds.put(R.id.btnContinue, 38);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAdvpaymentDenomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 39 is one slot for the root plus one per entry in sViewsWithIds, and
        // it must stay one more than the highest slot in that table. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private FragmentAdvpaymentDenomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 matches onFieldChange tracking nothing. Each cast pairs an array slot
        // with the parent's parameter for the same view. The slots follow sViewsWithIds, not the
        // parameter order, so bindings[38] comes first for btnContinue and bindings[28] comes last
        // for tvWarningTransactionsLimit.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[38]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[37]
            , (com.calnevia.indosat.care.controls.CustomCheckBox) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.calnevia.indosat.care.controls.CustomTextInputLayout) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomAutoCompleteTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomAutoCompleteTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[36]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[32]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[28]
            );
        // Slot 0 is the root view, which has no entry in sViewsWithIds, and it is kept here rather
        // than in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's plain tag to null once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding on that view can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings; because mDirtyFlags is a
        // non-volatile long, this lock keeps a reader from seeing a half-written value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which clears the bit just set.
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
        // Stores nothing and reports true for every variableId and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing mDirtyFlags is the whole rebind: there are no expressions, so no view is
        // touched and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
