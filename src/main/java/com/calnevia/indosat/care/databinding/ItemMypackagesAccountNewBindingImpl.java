/*
 * Concrete binding for the account package item. It locates the views of the inflated layout once,
 * registers four nested quota bindings as children, and tracks pending work in a bit mask. Bits
 * 0x1 to 0x8 each record a change reported by one child, and 0x10 records a full invalidation.
 * invalidateAll and the onChange methods set bits, hasPendingBindings reads them together with the
 * children's own state, and executeBindings clears them and then runs the children. No view of
 * this layout is set from an expression here, so each pass only forwards to the four children.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class ItemMypackagesAccountNewBindingImpl extends ItemMypackagesAccountNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots cover view indexes 0 to 17. Slot 1, the linear layout, hosts four copies of
        // the same template at indexes 2 to 5, and each copy becomes its own binding object in the
        // array that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"template_benefittype_quotas_account", "template_benefittype_quotas_account", "template_benefittype_quotas_account", "template_benefittype_quotas_account"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.template_benefittype_quotas_account, R.layout.template_benefittype_quotas_account, 
                R.layout.template_benefittype_quotas_account, R.layout.template_benefittype_quotas_account});
        sViewsWithIds = new SparseIntArray();
        // The views found by id take indexes 6 to 17. With the root at 0 and the container at 1,
        // this fills all 18 slots, and any change to an index here must be matched by the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.layoutHeader, 6);
        sViewsWithIds.put(R.id.ivDots, 7);
        sViewsWithIds.put(R.id.ivArrow, 8);
        sViewsWithIds.put(R.id.tvPackName, 9);
        sViewsWithIds.put(R.id.tvExpiresOn, 10);
        sViewsWithIds.put(R.id.errorViewQuota, 11);
        sViewsWithIds.put(R.id.layoutFUPBar, 12);
        sViewsWithIds.put(R.id.tvUnlimitedTitle, 13);
        sViewsWithIds.put(R.id.fupInfo, 14);
        sViewsWithIds.put(R.id.fupSeekBar, 15);
        sViewsWithIds.put(R.id.tvUnlimitedMin, 16);
        sViewsWithIds.put(R.id.tvUnlimitedMax, 17);
    }

    public ItemMypackagesAccountNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 18-element array laid out as the
        // static block describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMypackagesAccountNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the number of observed local fields, and it matches the localFieldId cases
        // 0 to 3 in onFieldChange. The include indexes do not follow the parameter order: index 2
        // is data, 3 is call, 4 is SMS and 5 is credit. So bindings[3] fills the call parameter
        // and bindings[2] fills the data parameter.
        super(bindingComponent, root, 4
            , (com.calnevia.indosat.care.databinding.TemplateBenefittypeQuotasAccountBinding) bindings[3]
            , (com.calnevia.indosat.care.databinding.TemplateBenefittypeQuotasAccountBinding) bindings[5]
            , (com.calnevia.indosat.care.databinding.TemplateBenefittypeQuotasAccountBinding) bindings[2]
            , (com.calnevia.indosat.care.databinding.TemplateBenefittypeQuotasAccountBinding) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.calnevia.indosat.care.controls.FUPSeekBar) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            );
        // Each child is registered as contained by this binding, so that a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.cvBenefitTypeData);
        setContainedBinding(this.cvBenefitTypeCall);
        setContainedBinding(this.cvBenefitTypeSMS);
        setContainedBinding(this.cvBenefitTypeCredit);
        // Clears the tags the layout used to mark these views for mapBindings, since the array now
        // holds the views directly.
        this.itemLayout.setTag(null);
        this.layoutBenefitTypes.setTag(null);
        // Stores this binding in the root view's tag, so a later bind on that view can find the
        // existing binding.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the children get bound before
        // any change is reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any per-child bits with the single bit 0x10. The
                // children are then invalidated one by one, so no pending work from them is
                // dropped.
                mDirtyFlags = 0x10L;
        }
        cvBenefitTypeData.invalidateAll();
        cvBenefitTypeCall.invalidateAll();
        cvBenefitTypeSMS.invalidateAll();
        cvBenefitTypeCredit.invalidateAll();
        // Only schedules a pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are read under the lock. The children are then asked in the
            // order data, call, SMS, credit, and the first one with pending work ends the search
            // with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cvBenefitTypeData.hasPendingBindings()) {
            return true;
        }
        if (cvBenefitTypeCall.hasPendingBindings()) {
            return true;
        }
        if (cvBenefitTypeSMS.hasPendingBindings()) {
            return true;
        }
        if (cvBenefitTypeCredit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for every variableId, including ids this layout
        // does not use.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class is given the owner first. The same owner is then passed to each child, so
        // all five bindings share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        cvBenefitTypeData.setLifecycleOwner(lifecycleOwner);
        cvBenefitTypeCall.setLifecycleOwner(lifecycleOwner);
        cvBenefitTypeSMS.setLifecycleOwner(lifecycleOwner);
        cvBenefitTypeCredit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a slot in the table sized by the 4 passed to the base constructor. Ids
        // outside 0 to 3 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCvBenefitTypeData(fieldId);
            case 1 :
                return onChangeCvBenefitTypeCall(fieldId);
            case 2 :
                return onChangeCvBenefitTypeSMS(fieldId);
            case 3 :
                return onChangeCvBenefitTypeCredit(fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    public final boolean onChangeCvBenefitTypeData(int fieldId) {
        // Any other fieldId leaves the mask alone and returns false. A true result tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCvBenefitTypeCall(int fieldId) {
        if (fieldId == 0) {
            // For example, if invalidateAll left 0x10 and the call template then reports fieldId
            // 0, the mask becomes 0x12.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCvBenefitTypeSMS(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCvBenefitTypeCredit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run. A change reported during the pass
        // therefore sets a bit again and is handled by the next pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of each child in the same data, call, SMS, credit order used
        // elsewhere.
        executeBindingsOn(cvBenefitTypeData);
        executeBindingsOn(cvBenefitTypeCall);
        executeBindingsOn(cvBenefitTypeSMS);
        executeBindingsOn(cvBenefitTypeCredit);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
