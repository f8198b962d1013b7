/*
 * Binds fragment_impoin_rewardstab, which has no variables or observed fields. The root
 * LinearLayout is held in slot 0, and tabsHeader and viewpager are found by id in slots 1 and 2.
 * Its only state is a dirty flag that invalidateAll sets to 0x1 and executeBindings clears.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentImpoinRewardstabBindingImpl extends FragmentImpoinRewardstabBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabsHeader, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentImpoinRewardstabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 slots with no included layouts, which is why null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentImpoinRewardstabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view in slot 0.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        {
            // Returns true for any id without storing anything, since the layout declares no
            // variables.
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that binding does here, because no expressions are bound to
            // views.
            mDirtyFlags = 0;
        }
    }
    // 0x1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
