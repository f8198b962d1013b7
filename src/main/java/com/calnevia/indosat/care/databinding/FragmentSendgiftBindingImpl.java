/*
 * Fills the fields of FragmentSendgiftBinding by mapping the inflated layout's views into a slot
 * array, and tracks whether a rebind is pending. Nothing is read from variables or observed, so
 * the only state is mDirtyFlags. The constructor and invalidateAll set the flags and request a
 * rebind, hasPendingBindings reports them, and executeBindings clears them.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public class FragmentSendgiftBindingImpl extends FragmentSendgiftBinding {

    @Nullable
    public static final SparseIntArray sendgiftViewIndexMap;

    static {
        // The local variable and the static field refer to one array, so puts made through either
        // name reach the same map.
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sendgiftViewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.tilMobileNumber, 1);
        sendgiftViewIndexMap.put(R.id.etMobile, 2);
        sendgiftViewIndexMap.put(R.id.ivContacts, 3);
        sendgiftViewIndexMap.put(R.id.errorView, 4);
        sendgiftViewIndexMap.put(R.id.btnContinue, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentSendgiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids at 1 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sendgiftViewIndexMap));
    }

    private FragmentSendgiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero. Slot numbers here must match the map, for example slot 5
        // is btnContinue and slot 1 is tilMobileNumber.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[5]
                , (CustomToastView) bindings[4]
                , (CustomAutoCompleteTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (CustomTextInputLayout) bindings[1]
        );
        // Slot 0 is the root view, which the layout must declare as a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the new binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags, leaving 0x1 as the single dirty bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole binding pass, since no view here is set from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Pending-rebind flags; all bits set until the first bind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
