/*
 * Fills FragmentRewardsNewBinding from an inflated layout that includes two other layouts, and
 * keeps this binding and the two nested bindings in step. The static tables tell mapBindings where
 * the included bindings and the plain views go in the slot array. The constructor casts the slots
 * into the parent's fields and registers the nested bindings. Invalidation, pending checks,
 * lifecycle owners and binding passes are all passed on to both children. A change a child reports
 * arrives through onFieldChange and sets that child's bit in mDirtyFlags.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class FragmentRewardsNewBindingImpl extends FragmentRewardsNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray rewardsViewIndexMap;

    static {
        // Sized at twelve, the same slot count later given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit under the view in slot 0. Their bindings go to slots 1 and 2, in the
        // order of the name and layout arrays.
        sIncludes.setIncludes(0
                , new String[]{"custombanar_new", "bottomsheet_rewards"}
                , new int[]{1, 2}
                , new int[]{R.layout.custombanar_new, R.layout.bottomsheet_rewards});
        // Ids start at slot 3 because slot 0 is the root and slots 1 and 2 hold the included
        // bindings.
        rewardsViewIndexMap = new SparseIntArray();
        rewardsViewIndexMap.put(R.id.mcvLifeTimeQuotaLimitReached, 3);
        rewardsViewIndexMap.put(R.id.tvLifeTimeLimitAlert, 4);
        rewardsViewIndexMap.put(R.id.mcvDailyLimitReached, 5);
        rewardsViewIndexMap.put(R.id.cvDailyLimitReached, 6);
        rewardsViewIndexMap.put(R.id.tvQuotaDailyLimitTitle, 7);
        rewardsViewIndexMap.put(R.id.ivAlert, 8);
        rewardsViewIndexMap.put(R.id.tvReachedLimitTitle, 9);
        rewardsViewIndexMap.put(R.id.cvBtn, 10);
        rewardsViewIndexMap.put(R.id.btInvite, 11);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    public FragmentRewardsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, two included bindings and nine ids at 3 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, rewardsViewIndexMap));
    }

    private FragmentRewardsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 makes banner local field 0 and layoutBottomSheet local field 1.
        // These are the ids onFieldChange switches on.
        super(bindingComponent, root, 2
                , (CustombanarNewBinding) bindings[1]
                , (CustomTextView) bindings[11]
                , (CardView) bindings[10]
                , (CardView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (BottomsheetRewardsBinding) bindings[2]
                , (CardView) bindings[5]
                , (CardView) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[9]
        );
        // Slot 0 is the root, which the layout must declare as a CoordinatorLayout.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers each included binding with this one. This follows the super call because that
        // call is what assigns banner and layoutBottomSheet.
        setContainedBinding(this.banner);
        setContainedBinding(this.layoutBottomSheet);
        setRootTag(root);
        // Runs last, so the children it invalidates are already registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit above the two child bits (0x1 and 0x2) and marks this whole binding
            // dirty.
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind also reaches their views.
        banner.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are 0.
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both included layouts use the same owner as this binding.
        banner.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner(fieldId);
            case 1 :
                return onChangeLayoutBottomSheet(fieldId);
        }
        return false;
    }

    public final boolean onChangeBanner(int fieldId) {
        // Only field id 0 dirties this binding. For example, a banner report with field id 0 turns
        // flags 0 into 0x1, and any other id leaves them unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayoutBottomSheet(int fieldId) {
        // Follows the same rule as onChangeBanner but sets bit 0x2, so after both children report
        // the flags read 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported during their pass
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs each child's binding pass as part of this one, banner first.
        executeBindingsOn(banner);
        executeBindingsOn(layoutBottomSheet);
    }

    // Pending-rebind flags: 0x1 banner, 0x2 layoutBottomSheet; all bits set until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
