/*
 * Concrete binding for the usage history layout. It maps fourteen located views into the base
 * class fields and registers five included bindings as children: four progress templates and one
 * no-data template. mDirtyFlags is shared state. Bits 0x1 through 0x10 are set by the per-include
 * change handlers, and 0x20 marks a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each walk the five children in one fixed order: quota,
 * call, SMS, credit, then the no-data template. The layout declares no variables, so setVariable
 * stores nothing.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class FragmentUsageHistoryBindingImpl extends FragmentUsageHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 the NestedScrollView root, 1 an inner LinearLayout, 2 the progress
        // row, 3 to 6 the progress includes, 7 the no-data include, and 8 to 13 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The no-data include lives inside the view at slot 1, and its binding lands in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"template_no_data"},
            new int[] {7},
            new int[] {R.layout.template_no_data});
        // The four progress includes live inside the row at slot 2 and take slots 3 to 6 in layout
        // order. The constructor maps them as 3 to quota, 4 to call, 5 to SMS and 6 to credit.
        sIncludes.setIncludes(2, 
            new String[] {"template_usage_progress_data", "template_usage_progress_data", "template_usage_progress_data", "template_usage_progress_data"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.template_usage_progress_data, R.layout.template_usage_progress_data,
                R.layout.template_usage_progress_data, R.layout.template_usage_progress_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderTitle, 8);
        sViewsWithIds.put(R.id.tvHeaderDiscription, 9);
        sViewsWithIds.put(R.id.ivHeaderImage, 10);
        sViewsWithIds.put(R.id.dividerHeader, 11);
        sViewsWithIds.put(R.id.tvLastTransactions, 12);
        sViewsWithIds.put(R.id.rvUsageHistory, 13);
    }
    /**
     * Starts with all bits set, so a pending rebind is reported until the constructor's
     * invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUsageHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUsageHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 is the number of observed fields, one for each included binding.
        // onFieldChange numbers them 0 quota, 1 call, 2 llEmpty, 3 SMS and 4 credit; this differs
        // from the order of the arguments below.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.calnevia.indosat.care.databinding.TemplateUsageProgressDataBinding) bindings[4]
            , (com.calnevia.indosat.care.databinding.TemplateUsageProgressDataBinding) bindings[6]
            , (com.calnevia.indosat.care.databinding.TemplateUsageProgressDataBinding) bindings[3]
            , (com.calnevia.indosat.care.databinding.TemplateUsageProgressDataBinding) bindings[5]
            , (com.calnevia.indosat.care.databinding.TemplateNoDataBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            );
        this.layoutProgressBars1.setTag(null);
        // Each included binding is registered as a child, so its changes reach onFieldChange under
        // the local id listed above.
        setContainedBinding(this.layoutProgressCall);
        setContainedBinding(this.layoutProgressCredit);
        setContainedBinding(this.layoutProgressQuota);
        setContainedBinding(this.layoutProgressSMS);
        setContainedBinding(this.llEmpty);
        // The root and the inner LinearLayout have no base class field, so they are kept here;
        // clearing their tags removes the markers mapBindings used to find them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which sits above the five per-include bits. It records a full
                // invalidation without claiming any single include changed.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated in the same order that executeBindings later rebinds them.
        layoutProgressQuota.invalidateAll();
        layoutProgressCall.invalidateAll();
        layoutProgressSMS.invalidateAll();
        layoutProgressCredit.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work; true as soon as this binding's own flags
        // are nonzero.
        if (layoutProgressQuota.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressCall.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressSMS.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressCredit.hasPendingBindings()) {
            return true;
        }
        if (llEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one, so the whole tree
        // observes with one owner.
        layoutProgressQuota.setLifecycleOwner(lifecycleOwner);
        layoutProgressCall.setLifecycleOwner(lifecycleOwner);
        layoutProgressSMS.setLifecycleOwner(lifecycleOwner);
        layoutProgressCredit.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId falls through the switch and returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgressQuota(fieldId);
            case 1 :
                return onChangeLayoutProgressCall(fieldId);
            case 2 :
                return onChangeLlEmpty(fieldId);
            case 3 :
                return onChangeLayoutProgressSMS(fieldId);
            case 4 :
                return onChangeLayoutProgressCredit(fieldId);
        }
        return false;
    }
    // a fieldId of 0 is BR._all: any property of the included binding changed
    public final boolean onChangeLayoutProgressQuota(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutProgressCall(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * llEmpty owns bit 0x4 because its local field id is 2; bits follow those ids, not field
     * declaration order.
     */
    public final boolean onChangeLlEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutProgressSMS(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: if mDirtyFlags is 0x1 after a quota change and credit then reports fieldId 0, the
     * OR gives 0x11 and true is returned.
     */
    public final boolean onChangeLayoutProgressCredit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change reported during their rebind sets a
            // new bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // Each child is brought up to date through executeBindingsOn, in the fixed order used
        // throughout this class.
        executeBindingsOn(layoutProgressQuota);
        executeBindingsOn(layoutProgressCall);
        executeBindingsOn(layoutProgressSMS);
        executeBindingsOn(layoutProgressCredit);
        executeBindingsOn(llEmpty);
    }
    /* flag mapping
        flag 0 (0x1L): layoutProgressQuota
        flag 1 (0x2L): layoutProgressCall
        flag 2 (0x4L): llEmpty
        flag 3 (0x8L): layoutProgressSMS
        flag 4 (0x10L): layoutProgressCredit
        flag 5 (0x20L): null
    flag mapping end*/
}
