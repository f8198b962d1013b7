/*
 * Connects the vertical short-video item layout to its views. The static table gives each
 * identified child a slot. The public constructor has the framework collect the views into a
 * nine-slot array, and the private constructor hands the typed slots to the parent binding. Rebind
 * state lives in mDirtyFlags and is guarded by the instance lock: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it without updating
 * any view.
 */
package com.ixranix.bimatri.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixranix.bimatri.R;

public class ItemVerticalPageShortBindingImpl extends ItemVerticalPageShortBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slots run from 1 to 8 because
     * slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.ivVideoFooterImage, 2);
        sViewsWithIds.put(R.id.tvVideoTitle, 3);
        sViewsWithIds.put(R.id.btBaka, 4);
        sViewsWithIds.put(R.id.llRightShare, 5);
        sViewsWithIds.put(R.id.tvShare, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.idExoPlayerVIew, 8);
    }

    public ItemVerticalPageShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root at index 0 plus the eight ids in sViewsWithIds, so adding an id
        // also means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemVerticalPageShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order, so slot
        // 4 (btBaka) comes first and slot 1 (clHeader) second.
        super(bindingComponent, root, 0
            , (CustomButton) bindings[4]
            , (RelativeLayout) bindings[1]
            , (StyledPlayerView) bindings[8]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to
     * 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
