/*
 * Fills FragmentTopupBinding's fields from the inflated top-up layout, which includes one nested
 * layout whose binding is stored in layoutECDueAmount. mapBindings walks the tree into a 35-slot
 * array. Slot 0 is the root ConstraintLayout, slot 1 the LinearLayout holding the include, slot 2
 * the included binding, and slots 3 to 34 the views listed in sViewsWithIds. Dirty state lives in
 * mDirtyFlags, guarded by the instance lock. Invalidation, pending checks, the lifecycle owner and
 * each execution pass are also forwarded to the nested binding.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

/**
 * DataBinding implementation of {@link FragmentTopupBinding}.
 */
public class FragmentTopupBindingImpl extends FragmentTopupBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to match the 35-slot bindings array; setIncludes(1, ...) places the included
        // layout inside the view at slot 1 and stores its binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1
            , new String[] {"template_emergency_balance_topup_page"}
            , new int[] {2}
            , new int[] { R.layout.template_emergency_balance_topup_page});
        // Maps each id to its slot. Slots 0 to 2 have no entry, because the root, the LinearLayout
        // and the include fill them instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTextView1, 3);
        sViewsWithIds.put(R.id.tvRecentAmount, 4);
        sViewsWithIds.put(R.id.clViewRecentTransactionHistory, 5);
        sViewsWithIds.put(R.id.tvSeeTransactionHistory, 6);
        sViewsWithIds.put(R.id.ivNext, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.customTextView3, 9);
        sViewsWithIds.put(R.id.flNumber, 10);
        sViewsWithIds.put(R.id.ctilMobile, 11);
        sViewsWithIds.put(R.id.etMobile, 12);
        sViewsWithIds.put(R.id.tvChangeNumber, 13);
        sViewsWithIds.put(R.id.ivPhonebook, 14);
        sViewsWithIds.put(R.id.errorView, 15);
        sViewsWithIds.put(R.id.btnChooseNominal, 16);
        sViewsWithIds.put(R.id.btnUseVoucher, 17);
        sViewsWithIds.put(R.id.clVoucher, 18);
        sViewsWithIds.put(R.id.ctilVoucher, 19);
        sViewsWithIds.put(R.id.etVoucher, 20);
        sViewsWithIds.put(R.id.ivScan, 21);
        sViewsWithIds.put(R.id.llAmount, 22);
        sViewsWithIds.put(R.id.rvAmounts, 23);
        sViewsWithIds.put(R.id.layoutBottomActions, 24);
        sViewsWithIds.put(R.id.clBonus, 25);
        sViewsWithIds.put(R.id.clpoint, 26);
        sViewsWithIds.put(R.id.ivGift, 27);
        sViewsWithIds.put(R.id.tvBonus, 28);
        sViewsWithIds.put(R.id.btnSeeDetails, 29);
        sViewsWithIds.put(R.id.view, 30);
        sViewsWithIds.put(R.id.clTotal, 31);
        sViewsWithIds.put(R.id.tvTotal, 32);
        sViewsWithIds.put(R.id.tvTotalAmount, 33);
        sViewsWithIds.put(R.id.btnContinue, 34);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout rootLinearLayout;

    public FragmentTopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentTopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the included binding, which
        // onFieldChange checks for.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[16]
            , (CustomTextView) bindings[34]
            , (CustomTextView) bindings[29]
            , (CustomButton) bindings[17]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[31]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[26]
            , (CustomTextInputLayout) bindings[11]
            , (CustomTextInputLayout) bindings[19]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            , (View) bindings[8]
            , (CustomToastView) bindings[15]
            , (CustomAutoCompleteTextView) bindings[12]
            , (CustomEditText) bindings[20]
            , (FrameLayout) bindings[10]
            , (AppCompatImageView) bindings[27]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[21]
            , (CardView) bindings[24]
            , (TemplateEmergencyBalanceTopupPageBinding) bindings[2]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[23]
            , (CustomTextView) bindings[28]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[33]
            , (View) bindings[30]
            );
        // Marks this binding as the container of the nested one, so the two are tied together for
        // rebinding.
        setContainedBinding(layoutECDueAmount);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate the two root views once they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is reserved for changes in the included
                // binding, so the two never overlap.
                mDirtyFlags = 0x2L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        layoutECDueAmount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so this returns true even when
        // mDirtyFlags is 0.
        if (layoutECDueAmount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, as no field here stores a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout follows the same lifecycle as this
        // one.
        layoutECDueAmount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutECDueAmount(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in bit 0x1 and returns true, which tells the caller a rebind is needed; any
     * other field id is ignored and returns false.
     */
    public final boolean onChangeLayoutECDueAmount(int fieldId) {
        switch (fieldId) {
            // 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here, so clearing the flags is all that happens locally
            // before the nested binding runs its own pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutECDueAmount);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
