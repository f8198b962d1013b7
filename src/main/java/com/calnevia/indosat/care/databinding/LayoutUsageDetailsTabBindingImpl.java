/*
 * Concrete binding for layout_usage_details_tab. The public constructor scans the inflated tree
 * once, filling a twelve-slot array with the root ConstraintLayout and the eleven id-tagged views.
 * It then passes the slots to the parent in the parent's parameter order, which differs from the
 * slot order. No data is bound, so the dirty flag only tracks a pending pass, and executeBindings
 * clears it.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class LayoutUsageDetailsTabBindingImpl extends LayoutUsageDetailsTabBinding {

    /**
     * Slot assignments follow the ids listed here, with the root at 0. For instance,
     * R.id.guideline4 maps to 10 and guideline5 maps to 11, so the parent's first two arguments
     * are bindings[10] and bindings[11].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llQuota, 1);
        sViewsWithIds.put(R.id.ivQuota, 2);
        sViewsWithIds.put(R.id.tvQuota, 3);
        sViewsWithIds.put(R.id.llPhone, 4);
        sViewsWithIds.put(R.id.ivPhone, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
        sViewsWithIds.put(R.id.llSms, 7);
        sViewsWithIds.put(R.id.ivSms, 8);
        sViewsWithIds.put(R.id.tvSms, 9);
        sViewsWithIds.put(R.id.guideline4, 10);
        sViewsWithIds.put(R.id.guideline5, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutUsageDetailsTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private LayoutUsageDetailsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            );
        // Here the root is a ConstraintLayout rather than a LinearLayout. Its tag is cleared, and
        // root is then tagged with this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to the single bit 0x1 under the lock and then requests a rebind outside
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because the flags start with
     * every bit set and invalidateAll leaves 0x1.
     */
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole binding pass, since no view value depends on data.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
