/*
 * Builds the inbox detail binding by walking the root view once. It collects 26 objects into an
 * array whose slot numbers come from the two static tables, then hands those slots to the parent
 * constructor. The layout has no variables or expressions of its own, so its only live work is
 * passing calls through to the nested item binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to it, and a change reported by it marks
 * this binding dirty. mDirtyFlags, guarded by synchronized(this), records what still needs a
 * rebind.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentInboxDetailNewBindingImpl extends FragmentInboxDetailNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 is the total slot count and must equal the count given to mapBindings; slot 1
        // (clBonus) holds the include, whose binding object lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(1, 
            new String[] {"bonus_you_get_item"},
            new int[] {2},
            new int[] {R.layout.bonus_you_get_item});
        // Views that have an id but no expression are found by id and stored at the slot given
        // here, numbered 3 to 25 after the root, clBonus and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.layoutCoupon, 7);
        sViewsWithIds.put(R.id.tvCouponCode, 8);
        sViewsWithIds.put(R.id.tvCopyCode, 9);
        sViewsWithIds.put(R.id.layoutDetails, 10);
        sViewsWithIds.put(R.id.llItems, 11);
        sViewsWithIds.put(R.id.footerDivider, 12);
        sViewsWithIds.put(R.id.guideline7, 13);
        sViewsWithIds.put(R.id.tvTotal, 14);
        sViewsWithIds.put(R.id.tvTotalAmount, 15);
        sViewsWithIds.put(R.id.clIMStore, 16);
        sViewsWithIds.put(R.id.rlImStoreCoupon, 17);
        sViewsWithIds.put(R.id.tvIMStoreCouponCode, 18);
        sViewsWithIds.put(R.id.tvIMStoreCopyCode, 19);
        sViewsWithIds.put(R.id.tvInfo, 20);
        sViewsWithIds.put(R.id.tvImstoreDes, 21);
        sViewsWithIds.put(R.id.llContactIMStore, 22);
        sViewsWithIds.put(R.id.tvContactImstore, 23);
        sViewsWithIds.put(R.id.tvRedeemVoucher, 24);
        sViewsWithIds.put(R.id.tvAction, 25);
    }
    /**
     * The layout's root RelativeLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentInboxDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The parent constructor receives slots by position: the first view argument is slot 2, the
     * nested binding, and tvAction is slot 25. Reordering either side hands the wrong object to a
     * parameter and fails at the cast.
     */
    private FragmentInboxDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single localFieldId, 0, that onFieldChange handles for the
        // nested binding.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.databinding.BonusYouGetItemBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[21]
            , (com.calnevia.indosat.care.controls.InfoTextView) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            );
        // Registers this binding as the nested one's container, so a rebind the nested binding
        // requests is routed through this binding.
        setContainedBinding(this.bonusYouGetView);
        // clBonus and the root carried tags only so mapBindings could find them; the tags are
        // cleared once the views are captured.
        this.clBonus.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later bind or getBinding calls on that view return
        // this same object.
        setRootTag(root);
        // Runs after the mDirtyFlags field initializer, so the flags become 0x2 here and a first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; plain assignment drops any earlier bits
                // instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so the next executeBindings has work at both
        // levels.
        bonusYouGetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (bonusYouGetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id and value are accepted, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding follows the same lifecycle as this one.
        bonusYouGetView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Any localFieldId other than 0 falls through and returns false.
            case 0 :
                com.calnevia.indosat.care.databinding.BonusYouGetItemBinding binding = (com.calnevia.indosat.care.databinding.BonusYouGetItemBinding) object;
                return onChangeBonusYouGetView(fieldId);
        }
        return false;
    }
    public final boolean onChangeBonusYouGetView(int fieldId) {
        // Only field id 0 from the nested binding marks this one dirty; for example, flags of 0x2
        // become 0x3, and returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested work runs, so a change arriving during it sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now, inside this binding's pass.
        executeBindingsOn(bonusYouGetView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonusYouGetView
        flag 1 (0x2L): null
    flag mapping end*/
}
