/*
 * Builds the concrete binding for template_impoin_info. The public constructor has
 * ViewDataBinding.mapBindings walk the root's view tree once and collect the listed views into an
 * array; the private constructor then hands them to the superclass. The layout declares no
 * variables, so the dirty-flag methods only record whether a pass is pending, and executeBindings
 * writes nothing to the views.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

public class TemplateImpoinInfoBindingImpl extends TemplateImpoinInfoBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is absent here; it
     * is the slot read into rlImpoint.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutImPoint, 1);
        sViewsWithIds.put(R.id.cvImpointMain, 2);
        sViewsWithIds.put(R.id.rlImPointInActive1, 3);
        sViewsWithIds.put(R.id.ivImPointInactive, 4);
        sViewsWithIds.put(R.id.ivImPoint, 5);
        sViewsWithIds.put(R.id.shimmerViewActiveBanner, 6);
        sViewsWithIds.put(R.id.cvAction, 7);
        sViewsWithIds.put(R.id.rlImPointActive, 8);
        sViewsWithIds.put(R.id.tvCurrentPointTxt, 9);
        sViewsWithIds.put(R.id.llLevelStatus, 10);
        sViewsWithIds.put(R.id.tvPointLabel, 11);
        sViewsWithIds.put(R.id.tvCurrentPoint, 12);
        sViewsWithIds.put(R.id.pbImpointLoyalty, 13);
        sViewsWithIds.put(R.id.tvStatus, 14);
        sViewsWithIds.put(R.id.shimmerView, 15);
        sViewsWithIds.put(R.id.tvModuleTitle, 16);
        sViewsWithIds.put(R.id.rlSeeMoreImPoin, 17);
    }

    public TemplateImpoinInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot in sViewsWithIds (17), so every mapped view has a
        // place. The null argument means no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TemplateImpoinInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, cvAction
        // is the second argument but comes from slot 7, and cvImpointMain is third but comes from
        // slot 2.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (CardView) bindings[7]
                , (CardView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[10]
                , (ProgressBar) bindings[13]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[17]
                , (ShimmerFrameLayout) bindings[15]
                , (ShimmerFrameLayout) bindings[6]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[14]
                );
        // Clears the tag on the slot-0 view. setRootTag then stores this binding on the root, so
        // the library can find the binding from the view.
        this.rlImpoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a pass is pending; with no variables, one bit is
                // enough. The lock keeps reads and writes of this 64-bit field consistent across
                // threads.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run it during this call.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and nothing here can
        // request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag. After construction the flags are 1 and
            // hasPendingBindings returns true; once this runs they are 0 and it returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
