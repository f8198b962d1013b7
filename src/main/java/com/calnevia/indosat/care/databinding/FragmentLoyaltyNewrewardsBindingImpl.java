/*
 * Finds the views of fragment_loyalty_newrewards, including one included template, hands them to
 * the abstract binding and keeps the included binding in step with this one. The public
 * constructor lets mapBindings fill an 18-slot array from the view tree using sIncludes and
 * sViewsWithIds. The private constructor then casts each slot into the parent's fields.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and
 * then on mgmImpoint. onFieldChange turns a change reported by the included binding into bit 0 of
 * mDirtyFlags, and executeBindings sets no view values of its own.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.R;

public class FragmentLoyaltyNewrewardsBindingImpl extends FragmentLoyaltyNewrewardsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 18 matches the slot count passed to mapBindings. setIncludes says the view in slot
        // 1 holds one include of template_mgm_info, and that include's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"template_mgm_info"},
            new int[] {2},
            new int[] {R.layout.template_mgm_info});
        // Maps each view id to its slot in the bindings array, for example R.id.cvRewards to 3, so
        // slots 3 to 17 are filled by id; slots 0 and 1 are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvRewards, 3);
        sViewsWithIds.put(R.id.ivHeaderRewards, 4);
        sViewsWithIds.put(R.id.tvFriendsRedeemed, 5);
        sViewsWithIds.put(R.id.tvQuotaEarned, 6);
        sViewsWithIds.put(R.id.tvGetFreeData, 7);
        sViewsWithIds.put(R.id.tvLearnMore, 8);
        sViewsWithIds.put(R.id.cvLoyaltyAccount, 9);
        sViewsWithIds.put(R.id.ivHeaderLoyalty, 10);
        sViewsWithIds.put(R.id.ivLoyaltyIcon, 11);
        sViewsWithIds.put(R.id.tvPoints, 12);
        sViewsWithIds.put(R.id.tvPointsExpireDate, 13);
        sViewsWithIds.put(R.id.pbLoyalty, 14);
        sViewsWithIds.put(R.id.tvEarnPoints, 15);
        sViewsWithIds.put(R.id.tvSeeDetail, 16);
        sViewsWithIds.put(R.id.llContainer, 17);
    }
    /**
     * Slots 1 and 0 are not in sViewsWithIds, so the parent has no field for them: slot 0 is the
     * root and slot 1 is the container of the include.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentLoyaltyNewrewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyNewrewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is used because the included binding is watched as local field
        // 0, which is why onFieldChange handles case 0. Each cast index must agree with
        // sViewsWithIds: for example, cvLoyaltyAccount reads slot 9 because R.id.cvLoyaltyAccount
        // maps to 9.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (com.calnevia.indosat.care.databinding.TemplateMgmInfoBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[16]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags by which mapBindings located slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers mgmImpoint as a child of this binding; this must come after the super call has
        // set that field.
        setContainedBinding(this.mgmImpoint);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer after super returns and before this body, so the
        // flags go from all ones to 0x2 here and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced by the full-rebind bit;
                // the included binding is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        mgmImpoint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or the included one still has work; the child check
            // runs outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mgmImpoint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down so the included binding observes on the same lifecycle.
        mgmImpoint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is mgmImpoint; any other id is not watched and falls through to
                // false.
                return onChangeMgmImpoint(fieldId);
        }
        return false;
    }
    public final boolean onChangeMgmImpoint(int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 to record that the included binding changed; returning true makes
                    // ViewDataBinding schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // that run sets fresh bits that are kept for the next pass.
            mDirtyFlags = 0;
        }
        // Asks the included binding to run its own pending work; no view of this layout is updated
        // here.
        executeBindingsOn(mgmImpoint);
    }
    // bit 0: mgmImpoint changed, bit 1: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
