/*
 * Binds the ecommerce layout, which has no variables or expressions, through four view slots.
 * mapBindings fills the slots from sViewsWithIds and view tags, the constructor passes them to the
 * superclass and clears the tags, and invalidateAll schedules one rebind. That rebind only clears
 * the dirty flag.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;

public class FragmentNativecontentEcommerceBindingImpl extends FragmentNativecontentEcommerceBinding {

    /**
     * Only templateFail (slot 2) and llContainer (slot 3) have id entries; slot 0, the root
     * FrameLayout, and slot 1, shimmerView, are found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.templateFail, 2);
        sViewsWithIds.put(R.id.llContainer, 3);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public FragmentNativecontentEcommerceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3; null because no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentNativecontentEcommerceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows superclass parameter order, so slot 3 comes before slots 1 and 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ShimmerFrameLayout) bindings[1]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags of the two tag-located views once they are mapped.
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 0x1 and requests a rebind.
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
        // Returns true for every id and keeps no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is resetting the flag to 0, so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
