/*
 * Supplies the concrete binding for fragment_balance_transfer. A static table assigns each view
 * with an id a slot, ViewDataBinding.mapBindings walks the root view to fill a 30-slot array, and
 * the private constructor casts each slot into the matching base-class field. The layout has no
 * variables or observable fields, so the binding cycle reduces to a dirty flag. invalidateAll sets
 * it to 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it without touching any view.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomSuffixEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InfoTextView;

public class FragmentBalanceTransferBindingImpl extends FragmentBalanceTransferBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 29 because slot 0
     * holds the root, which is why mapBindings is sized 30.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customTextView1, 1);
        sViewsWithIds.put(R.id.tvRecentAmount, 2);
        sViewsWithIds.put(R.id.clViewRecentTransactionHistory, 3);
        sViewsWithIds.put(R.id.tvSeeTransactionHistory, 4);
        sViewsWithIds.put(R.id.ivNext, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.tvInfo, 7);
        sViewsWithIds.put(R.id.customTextView3, 8);
        sViewsWithIds.put(R.id.flNumber, 9);
        sViewsWithIds.put(R.id.ctilMobile, 10);
        sViewsWithIds.put(R.id.etMobile, 11);
        sViewsWithIds.put(R.id.tvChangeNumber, 12);
        sViewsWithIds.put(R.id.ivPhonebook, 13);
        sViewsWithIds.put(R.id.errorView, 14);
        sViewsWithIds.put(R.id.btnChooseNominal, 15);
        sViewsWithIds.put(R.id.btnInputAmount, 16);
        sViewsWithIds.put(R.id.clAlert, 17);
        sViewsWithIds.put(R.id.ivAlert, 18);
        sViewsWithIds.put(R.id.tvAlert, 19);
        sViewsWithIds.put(R.id.clVoucher, 20);
        sViewsWithIds.put(R.id.ctilEnterAmount, 21);
        sViewsWithIds.put(R.id.etEnterAmount, 22);
        sViewsWithIds.put(R.id.llAmount, 23);
        sViewsWithIds.put(R.id.rvAmounts, 24);
        sViewsWithIds.put(R.id.layoutBottomActions, 25);
        sViewsWithIds.put(R.id.clTotal, 26);
        sViewsWithIds.put(R.id.tvTotal, 27);
        sViewsWithIds.put(R.id.tvTotalAmount, 28);
        sViewsWithIds.put(R.id.btnContinue, 29);
    }
    /**
     * The root ConstraintLayout, taken from slot 0; it has no entry in sViewsWithIds.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBalanceTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[] whose indexes match the slot numbers above. No included
        // layouts exist, so null is passed for them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private FragmentBalanceTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, not slot order.
        // For example, btnChooseNominal comes from slot 15 and btnContinue from slot 29, so each
        // cast must name the slot that sViewsWithIds gives for that id.
        super(bindingComponent, root, 0, (CustomButton) bindings[15], (CustomTextView) bindings[29],
                (CustomButton) bindings[16], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[26],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[20],
                (CustomTextInputLayout) bindings[21], (CustomTextInputLayout) bindings[10],
                (CustomTextView) bindings[1], (CustomTextView) bindings[8], (View) bindings[6],
                (CustomToastView) bindings[14], (CustomSuffixEditText) bindings[22],
                (CustomAutoCompleteTextView) bindings[11], (FrameLayout) bindings[9], (ImageView) bindings[18],
                (ImageView) bindings[5], (ImageView) bindings[13], (ConstraintLayout) bindings[25],
                (LinearLayout) bindings[23], (RecyclerView) bindings[24], (CustomTextView) bindings[19],
                (CustomTextView) bindings[12], (InfoTextView) bindings[7], (CustomTextView) bindings[2],
                (CustomTextView) bindings[4], (CustomTextView) bindings[27], (CustomTextView) bindings[28]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones. This call
        // overwrites it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing only resets the flag to 0. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under the binding's own lock, matching the synchronized reads in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 1;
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
        // The local field count is 0, so no field change is ever observed and nothing marks this
        // binding dirty.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
