/*
 * Concrete binding for the loyalty activity filter layout, which nests a binding for an included
 * layout and keeps the two in step. sIncludes tells mapBindings that the view in slot 1 contains
 * the included layout, whose binding goes in slot 2, while sViewsWithIds places the id'd views in
 * slots 3 to 12. The nested binding is observed as local field 0, so its changes set bit 0x1 of
 * mDirtyFlags; bit 0x2 means everything is invalid. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each also act on the nested binding, so callers handle the
 * pair through this object alone.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FilterLoyaltyMyactivityNewBindingImpl extends FilterLoyaltyMyactivityNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 sets the size of the slot array and must equal the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1 holds the parent view of the include and slot 2 receives the binding created for
        // the included layout.
        sIncludes.setIncludes(1, 
            new String[] {"inflate_selected_subcategory_item"},
            new int[] {2},
            new int[] {R.layout.inflate_selected_subcategory_item});
        // Slots 3 to 12 take the id'd views; 0, 1 and 2 are taken by the root, the include's
        // parent and the nested binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlFilter, 3);
        sViewsWithIds.put(R.id.tvFilter, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.llSelected, 6);
        sViewsWithIds.put(R.id.tvSelectedTitle, 7);
        sViewsWithIds.put(R.id.tvNfsy, 8);
        sViewsWithIds.put(R.id.tvReset, 9);
        sViewsWithIds.put(R.id.etFromDate, 10);
        sViewsWithIds.put(R.id.etToDate, 11);
        sViewsWithIds.put(R.id.tvApply, 12);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FilterLoyaltyMyactivityNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the sibling bindings, this call passes sIncludes so that mapBindings builds the
        // nested binding while walking the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FilterLoyaltyMyactivityNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used for the nested binding; arguments follow
        // the parent's alphabetical order, so etFromDate comes from slot 10.
        super(bindingComponent, root, 1
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.calnevia.indosat.care.databinding.InflateSelectedSubcategoryItemBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            );
        // Makes this binding listen to the nested one; its changes arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.layoutSelectedItem);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // rlSelectedItem has no entry in sViewsWithIds and was found by its binding tag, which is
        // cleared here like the root's.
        this.rlSelectedItem.setTag(null);
        setRootTag(root);
        // Runs last, after the nested binding is attached, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty; bit 0x1 is kept for a change reported by the
                // nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are rebound too.
        layoutSelectedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can be dirty while this one is clean, so both are checked.
        if (layoutSelectedItem.hasPendingBindings()) {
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
        // Passes the owner down so that LiveData bound in the included layout follows the same
        // lifecycle.
        layoutSelectedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the nested binding registered by setContainedBinding.
            case 0 :
                com.calnevia.indosat.care.databinding.InflateSelectedSubcategoryItemBinding changedBinding = (com.calnevia.indosat.care.databinding.InflateSelectedSubcategoryItemBinding) object;
                return onChangeLayoutSelectedItem(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSelectedItem(int fieldId) {
        // Only a change to all of the child's fields marks this binding dirty; for example, flags
        // 0x2 then become 0x3. Any other fieldId returns false.
        if (fieldId == com.calnevia.indosat.care.BR._all) {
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
            // Clearing before executeBindingsOn means a change recorded during the child's rebind
            // still leaves this binding dirty.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass as this one.
        executeBindingsOn(layoutSelectedItem);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
