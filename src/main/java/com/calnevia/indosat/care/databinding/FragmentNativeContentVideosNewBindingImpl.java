/*
 * Binds the videos-new layout, which has no variables or expressions. The constructor resolves
 * nine view slots once through sViewsWithIds and mapBindings and casts each slot to the type the
 * superclass expects. After that the dirty flag only records whether a rebind is pending, and each
 * rebind merely clears it. The constructor ends with invalidateAll, so one rebind is scheduled.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class FragmentNativeContentVideosNewBindingImpl extends FragmentNativeContentVideosNewBinding {

    /**
     * Maps view ids to slots in the bindings array, for example R.id.llContainer to slot 8, which
     * the constructor casts to LinearLayout; slots 0 and 1 are not listed, so mapBindings finds
     * the root and the shimmer view by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.templateFail, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.templateAlert, 4);
        sViewsWithIds.put(R.id.ivMessageStatus, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.llContainer, 8);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentNativeContentVideosNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8; null means the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentNativeContentVideosNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; a wrong slot index here
        // gives a ClassCastException or wires a field to the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (NestedScrollView) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[2]
            , (CustomTextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root and shimmer views were reached through tags; clearing them once mapped leaves
        // their tags null.
        this.mboundView0.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones before this body ran; this narrows it
        // to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, the same lock hasPendingBindings and
                // executeBindings use to read and clear it.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no observed field change is handled
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only moves the flag from 0x1 to 0, and
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
