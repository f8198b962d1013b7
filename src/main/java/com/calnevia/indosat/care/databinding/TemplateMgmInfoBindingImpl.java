/*
 * Concrete binding for template_mgm_info. Its public constructor has mapBindings walk the view
 * tree into an 11-slot array guided by sViewsWithIds, then hands the slots to the superclass
 * constructor as typed fields. This class binds no expressions, so the dirty-flag methods only
 * track whether a rebind is pending, and executeBindings just clears the flag.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplateMgmInfoBindingImpl extends TemplateMgmInfoBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed; rlMgm reads it,
     * and it is the one view whose tag is cleared below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutMgm, 1);
        sViewsWithIds.put(R.id.cvMain, 2);
        sViewsWithIds.put(R.id.ivMgm, 3);
        sViewsWithIds.put(R.id.shimmerViewActiveBanner, 4);
        sViewsWithIds.put(R.id.llFirends, 5);
        sViewsWithIds.put(R.id.tvFriends, 6);
        sViewsWithIds.put(R.id.tvQuotaEarned, 7);
        sViewsWithIds.put(R.id.shimmerView, 8);
        sViewsWithIds.put(R.id.tvModuleTitle, 9);
        sViewsWithIds.put(R.id.rlSeeMoreMGm, 10);
    }

    public TemplateMgmInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot in sViewsWithIds, which leaves room for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TemplateMgmInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            );
        // Clears the tag left on the view once it has been mapped, then tags the root with this
        // binding.
        this.rlMgm.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending: mDirtyFlags goes from its initial all-ones value to 1, so
        // hasPendingBindings returns true until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        // Only resets the flags, under the same lock invalidateAll uses; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
