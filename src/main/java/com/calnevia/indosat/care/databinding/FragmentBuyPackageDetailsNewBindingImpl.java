/*
 * Supplies the concrete binding for fragment_buy_package_details_new. A static table maps each
 * view id to a slot in a 40-entry array, mapBindings fills that array from the inflated tree, and
 * the private constructor hands the slots to the abstract class's fields. Slot 0 holds the root
 * RelativeLayout, kept as mboundView0. The layout has no variables or expressions, so the
 * dirty-flag methods only track whether a rebind is pending: invalidateAll sets a flag,
 * requestRebind schedules executeBindings, and executeBindings clears the flag without touching
 * any view.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentBuyPackageDetailsNewBindingImpl extends FragmentBuyPackageDetailsNewBinding  {

    /**
     * Keyed by R.id value and valued by slot index; mapBindings stores a view found with that id
     * at that slot. The ids take slots 1 to 39 in layout order, which leaves slot 0 for the root,
     * and that root is located by its tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.cvContent, 3);
        sViewsWithIds.put(R.id.tvValidity, 4);
        sViewsWithIds.put(R.id.ivPack, 5);
        sViewsWithIds.put(R.id.tvPackName, 6);
        sViewsWithIds.put(R.id.layoutOriginalPrice, 7);
        sViewsWithIds.put(R.id.tvPriceOld, 8);
        sViewsWithIds.put(R.id.tvPrice, 9);
        sViewsWithIds.put(R.id.tbFavorite, 10);
        sViewsWithIds.put(R.id.clTbus, 11);
        sViewsWithIds.put(R.id.ivTbus, 12);
        sViewsWithIds.put(R.id.tvTubsDescription, 13);
        sViewsWithIds.put(R.id.webview, 14);
        sViewsWithIds.put(R.id.ivDataRollOver, 15);
        sViewsWithIds.put(R.id.tvAdditionalInfo, 16);
        sViewsWithIds.put(R.id.layoutExtraBenefits, 17);
        sViewsWithIds.put(R.id.tvExtraBenefitTitle, 18);
        sViewsWithIds.put(R.id.recyclerviewExtraBenefits, 19);
        sViewsWithIds.put(R.id.layoutSpecialBonuses, 20);
        sViewsWithIds.put(R.id.tvSpecialBonusTitle, 21);
        sViewsWithIds.put(R.id.tvSpecialBonusDesc, 22);
        sViewsWithIds.put(R.id.recyclerviewSpecialOffers, 23);
        sViewsWithIds.put(R.id.layoutFreeQuota, 24);
        sViewsWithIds.put(R.id.tvFreeQuotaTitle, 25);
        sViewsWithIds.put(R.id.tvFreeQuotaDesc, 26);
        sViewsWithIds.put(R.id.recyclerviewFreeQuota, 27);
        sViewsWithIds.put(R.id.layoutBottomActions, 28);
        sViewsWithIds.put(R.id.tvAlert, 29);
        sViewsWithIds.put(R.id.layoutContractRenewalAction, 30);
        sViewsWithIds.put(R.id.tvChoosePayment, 31);
        sViewsWithIds.put(R.id.divider, 32);
        sViewsWithIds.put(R.id.cbTermsConditions, 33);
        sViewsWithIds.put(R.id.tvTermsConditions, 34);
        sViewsWithIds.put(R.id.tvSeeDetails, 35);
        sViewsWithIds.put(R.id.tvTotalTitle, 36);
        sViewsWithIds.put(R.id.tvTotal, 37);
        sViewsWithIds.put(R.id.ivSendAsGift, 38);
        sViewsWithIds.put(R.id.tvBuyNow, 39);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentBuyPackageDetailsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the slot count: the root at 0 plus 39 id-mapped views. The null argument means no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }
    private FragmentBuyPackageDetailsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the layout having no observed fields. Each argument is cast from its slot;
        // for example, bindings[39] (R.id.tvBuyNow) becomes tvBuyNow. A type mismatch here would
        // throw ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomCheckBox) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[29]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[39]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[31]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[35]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[22]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[21]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[34]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[37]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[36]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomBrowser) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty at once, so executeBindings gets scheduled a first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the base class
        // schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing, and returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to write into views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that value with
     * 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
