/*
 * Fills the fields of FragmentRewardInviteNewBinding by mapping the inflated layout into a slot
 * array, and tracks whether a rebind is pending. The static map gives each view id a slot. The
 * private constructor casts those slots into the parent's fields. invalidateAll marks the binding
 * dirty and requests a rebind. Nothing here is read from variables or observed fields, so
 * executeBindings only clears mDirtyFlags.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.CustomTextView;

public class FragmentRewardInviteNewBindingImpl extends FragmentRewardInviteNewBinding {

    /**
     * Maps view id to slot index. Slot 0 is not listed because mapBindings places the root view
     * there.
     */
    @Nullable
    public static final SparseIntArray inviteViewIndexMap;

    static {
        inviteViewIndexMap = new SparseIntArray();
        inviteViewIndexMap.put(R.id.ivIcon, 1);
        inviteViewIndexMap.put(R.id.tvInviteTitle, 2);
        inviteViewIndexMap.put(R.id.layout_coupon, 3);
        inviteViewIndexMap.put(R.id.tvRefrralCode, 4);
        inviteViewIndexMap.put(R.id.tvCopyCode, 5);
        inviteViewIndexMap.put(R.id.btShareCode, 6);
        inviteViewIndexMap.put(R.id.webview, 7);
        inviteViewIndexMap.put(R.id.pbBrowser, 8);
    }

    @NonNull
    public final NestedScrollView nestedScrollView;

    public FragmentRewardInviteNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped ids at 1 through 8. The count, the map
        // and the casts below have to change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, inviteViewIndexMap));
    }

    private FragmentRewardInviteNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because onFieldChange observes nothing. Each cast must match
        // the type the layout gives that view, for example slot 7 must be a CustomBrowser.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[6]
                , (ImageView) bindings[1]
                , (CardView) bindings[3]
                , (ProgressBar) bindings[8]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomBrowser) bindings[7]
        );
        // Slot 0 is the root view, which the layout must declare as a NestedScrollView.
        this.nestedScrollView = (NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Starts the new binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than OR-ing them. The single bit 0x1 marks the whole
            // binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-bits initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view here is set from data.
            mDirtyFlags = 0;
        }
    }

    // Pending-rebind flags; all bits set until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
