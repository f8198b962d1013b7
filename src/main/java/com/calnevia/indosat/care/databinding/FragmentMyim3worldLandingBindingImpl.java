/*
 * Finds the nine views of fragment_myim_3world_landing and hands them to the abstract binding.
 * mapBindings fills the slots from sViewsWithIds, and the private constructor casts them into the
 * parent's fields. The rebind methods keep only one dirty flag, because this binding watches no
 * fields and sets no view values.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentMyim3worldLandingBindingImpl extends FragmentMyim3worldLandingBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 to 8, for example R.id.btnCancleMyIM3 to 8; slot 0 is the root and
        // is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBgMyIM3World, 1);
        sViewsWithIds.put(R.id.nsvmyim3world, 2);
        sViewsWithIds.put(R.id.ivMyIM3Launch, 3);
        sViewsWithIds.put(R.id.tvLaunchTitle, 4);
        sViewsWithIds.put(R.id.tvLaunchSubTitle, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.btnContinueMyIM3, 7);
        sViewsWithIds.put(R.id.btnCancleMyIM3, 8);
    }

    public FragmentMyim3worldLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for includes because this layout has no included binding; 9 is one more than
        // the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentMyim3worldLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds. The root in slot 0 doubles as
        // flMyIM3World, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.calnevia.indosat.care.controls.InfoTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[5]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
            );
        // Clears the tag by which mapBindings located the root in slot 0.
        this.flMyIM3World.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer after super returns and before this body, so the
        // flags go from all ones to 0x1 here and a first rebind is scheduled.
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
        // Returns true for any id and stores nothing, since no field here holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change report returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view value is set here.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
