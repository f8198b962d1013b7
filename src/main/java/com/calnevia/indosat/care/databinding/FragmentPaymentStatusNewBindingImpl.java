/*
 * Locates the views of the payment status layout, including the binding of one included layout,
 * and keeps that child binding in step with this one. mapBindings fills a 29-slot array, using
 * includedLayouts for the child and viewIdMap for plain ids, and the private constructor hands
 * those slots to the parent. dirtyFlags holds two bits: 0x1 when the child reports a whole-object
 * change, and 0x2 when a full invalidation was requested. Invalidation, pending checks, the
 * lifecycle owner and binding passes are all forwarded to bonusYouGetView, so the child rebinds
 * along with this binding.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.BR;

public class FragmentPaymentStatusNewBindingImpl extends FragmentPaymentStatusNewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Uses 29 slots: 0 is the root, 1 is the view that holds the include, 2 is the included
        // binding, and 3 to 28 are the ids in viewIdMap.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Declares that the view in slot 1 contains an include tagged bonus_you_get_item, built
        // from R.layout.bonus_you_get_item, whose binding goes into slot 2. The three arrays are
        // parallel, with one entry per include.
        includedLayouts.setIncludes(1,
                new String[] {"bonus_you_get_item"},
                new int[] {2},
                new int[] {com.calnevia.indosat.care.R.layout.bonus_you_get_item});
        // Slots start at 3 because 0 to 2 are already taken by the root, the include's parent and
        // the included binding.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.calnevia.indosat.care.R.id.nestedScrollView, 3);
        viewIdMap.put(com.calnevia.indosat.care.R.id.ivStatusBG, 4);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llPaymentHeader, 5);
        viewIdMap.put(com.calnevia.indosat.care.R.id.ivIcon, 6);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTitle, 7);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvDesc, 8);
        viewIdMap.put(com.calnevia.indosat.care.R.id.cvDetails, 9);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llItems, 10);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvSeeTransactionDetails, 11);
        viewIdMap.put(com.calnevia.indosat.care.R.id.cardTotalDivider, 12);
        viewIdMap.put(com.calnevia.indosat.care.R.id.clTotalHorizontal, 13);
        viewIdMap.put(com.calnevia.indosat.care.R.id.guideline7, 14);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTotal, 15);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTotalAmount, 16);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llTotalVertical, 17);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvTotalAmnt, 18);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llBonusHeader, 19);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvIMPoinRewardMsg, 20);
        viewIdMap.put(com.calnevia.indosat.care.R.id.llProTip, 21);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvProtipText, 22);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvProtipDesc, 23);
        viewIdMap.put(com.calnevia.indosat.care.R.id.layoutTransactionHistory, 24);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvSeeTransactionHistory, 25);
        viewIdMap.put(com.calnevia.indosat.care.R.id.layoutBottomActions, 26);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvSolid, 27);
        viewIdMap.put(com.calnevia.indosat.care.R.id.tvOutline, 28);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    public long dirtyFlags = -1;

    public FragmentPaymentStatusNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the same slot count of 29 as includedLayouts, and the two counts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29,
                includedLayouts, viewIdMap));
    }

    private FragmentPaymentStatusNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, id 0, which onFieldChange treats as the
        // included binding. bindings[2] is that binding, and bindings[1], clBonus, has no entry in
        // viewIdMap because it is the include's parent slot.
        super(bindingComponent, root, 1
                , (com.calnevia.indosat.care.databinding.BonusYouGetItemBinding) bindings[2]
                , (android.view.View) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[28]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
                , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
        );
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.bonusYouGetView);
        // Clears the plain tags of slots 1 and 0 once mapping is done; setRootTag then links the
        // root view to this binding.
        this.clBonus.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both values are
                // nonzero and still count as pending.
                dirtyFlags = 0x2L;
        }
        // Invalidates the child first, so the rebind requested next also covers its views.
        bonusYouGetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either this binding or the child has work; for example, flags of 0
        // here with a dirty child still give true.
        if (bonusYouGetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class has no variable fields, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the child, so both bindings use one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        bonusYouGetView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBonusYouGetView(fieldId);
        }
        return false;
    }
    public final boolean onChangeBonusYouGetView(int fieldId) {
        // BR._all signals a change to the whole object, so this sets bit 0x1 and returns true,
        // which asks the library to rebind. Any other fieldId returns false and leaves dirtyFlags
        // as it was.
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears this binding's own flags first, since it has no expressions of its own to
            // apply.
            this.dirtyFlags = 0;
        }
        // Runs the child's binding pass as part of this one, so the included views update together
        // with this layout.
        executeBindingsOn(bonusYouGetView);
    }
}
