/*
 * Finds the views of fragment_more and hands them to the abstract binding. The public constructor
 * lets mapBindings fill a 19-slot array from the view tree using sViewsWithIds, and the private
 * constructor casts each slot into the parent's fields. The rebind methods only keep one dirty
 * flag, because this binding watches no fields and executeBindings writes to no view.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, for example R.id.llProfile to 3, which fills slots 2 to
        // 18. Slots 0 and 1, the root and shimmerView, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNestedScrollViewMore, 2);
        sViewsWithIds.put(R.id.llProfile, 3);
        sViewsWithIds.put(R.id.llChangeProfile, 4);
        sViewsWithIds.put(R.id.frmlyt, 5);
        sViewsWithIds.put(R.id.cvProfile, 6);
        sViewsWithIds.put(R.id.ivProfilepic, 7);
        sViewsWithIds.put(R.id.tvNamePlaceHolder, 8);
        sViewsWithIds.put(R.id.shimmerLayout, 9);
        sViewsWithIds.put(R.id.tvSubscriptionType, 10);
        sViewsWithIds.put(R.id.tvFullName, 11);
        sViewsWithIds.put(R.id.tvMobileNo, 12);
        sViewsWithIds.put(R.id.llCheckVolteRediness, 13);
        sViewsWithIds.put(R.id.ivCheckVolte, 14);
        sViewsWithIds.put(R.id.tvCheckVolte, 15);
        sViewsWithIds.put(R.id.llCompleteProfile, 16);
        sViewsWithIds.put(R.id.llItems, 17);
        sViewsWithIds.put(R.id.tvLogout, 18);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for includes because this layout has no included binding; 19 is one more
        // than the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 is used because nothing is observed, which is why onFieldChange
        // never matches. Each cast index must agree with sViewsWithIds: for example, tvLogout
        // reads slot 18 because R.id.tvLogout maps to 18.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[11]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[8]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags by which mapBindings located slots 0 and 1.
        this.shimmerView.setTag(null);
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
        // True only between an invalidateAll and the next executeBindings, since nothing else sets
        // a bit.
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
