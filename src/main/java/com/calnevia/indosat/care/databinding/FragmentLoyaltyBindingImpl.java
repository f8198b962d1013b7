/*
 * Maps the fragment_loyalty views into the parent's fields and keeps the included points card in
 * step with this binding. The static tables tell mapBindings which slot of a 13-entry array
 * receives each tagged view, each view found by id and the include. The constructor then casts
 * those slots into fields. The layout binds no variables of its own, so the only tracked state is
 * mDirtyFlags: bit 0x1 follows the included card and bit 0x2 asks for a full pass. The flag
 * methods read and write that field under the object's lock, and executeBindings clears it and
 * flushes the card.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoyaltyBindingImpl extends FragmentLoyaltyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Array size 13: slot 0 is the root, 1 the inner ConstraintLayout, 2 the shimmer view, 3
        // the include, and 4 to 12 the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include sitting inside the view in slot 1 goes into slot 3 and is bound with the
        // template_impoint_card_points layout.
        sIncludes.setIncludes(1, 
            new String[] {"template_impoint_card_points"},
            new int[] {3},
            new int[] {com.calnevia.indosat.care.R.layout.template_impoint_card_points});
        // Views found by resource id rather than by binding tag; each value is the array slot the
        // constructor reads back, for example tabLayout goes to slot 5 and tvViewAll to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.nestedScrollViewLoyalty, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tabLayout, 5);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.guideline2, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvRedeemPoints, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cvMyRewards, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvSeeBenefits, 9);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.divider, 10);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llContainer, 11);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvViewAll, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentLoyaltyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array before the private constructor
        // runs, because the super call below needs all views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for cvPoints, which is the slot
        // handled by case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            );
        // Links cvPoints to this binding as its container, so the card's rebinds go through this
        // binding instead of running on their own.
        setContainedBinding(this.cvPoints);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-pass bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the card is replaced by 0x2; the
                // card itself is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        cvPoints.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then asks the included card,
            // so work pending only in the card still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cvPoints.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included card so it observes with the same lifecycle.
        cvPoints.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only tracked slot, and it belongs to cvPoints.
            case 0 :
                // the changed object must be the included points binding
                com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding cvPointsBinding = (com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBinding) object;
                return onChangeCvPoints(fieldId);
        }
        return false;
    }
    public final boolean onChangeCvPoints(int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, asking for a rebind; any other id leaves
        // the flags alone and returns false.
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
            // Flags are cleared before the flush, so a change that arrives during the flush sets a
            // bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the whole pass is running the card's pending bindings
        // right away.
        androidx.databinding.ViewDataBinding.executeBindingsOn(cvPoints);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cvPoints
        flag 1 (0x2L): null
    flag mapping end*/
}
