/*
 * Concrete binding for fragment_indepaytnc: a static table maps each view ID to a slot index, and
 * the views are collected once into an array and handed to FragmentIndepaytncBinding's
 * constructor. The class declares no binding variables and no observed fields. Its dirty-flag
 * bookkeeping therefore only records whether a rebind is pending, and executeBindings clears that
 * flag without touching any view. invalidateAll, hasPendingBindings and executeBindings all read
 * or write the shared mDirtyFlags inside a lock on this instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.R;

public class FragmentIndepaytncBindingImpl extends FragmentIndepaytncBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are indexes into the bindings array. Slot 0 is absent
        // because it holds the root, so slots 1 through 27 plus the root give the 28 slots
        // requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbarIndepay, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTittle, 4);
        sViewsWithIds.put(R.id.collapsingtoolbar, 5);
        sViewsWithIds.put(R.id.clBanner, 6);
        sViewsWithIds.put(R.id.ivAllowBank, 7);
        sViewsWithIds.put(R.id.shimmerView, 8);
        sViewsWithIds.put(R.id.tvTopTitle, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.layoutInfo, 11);
        sViewsWithIds.put(R.id.tvFirstTitleDesc, 12);
        sViewsWithIds.put(R.id.tvFirstDesc, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tvTermsConditionTitle, 15);
        sViewsWithIds.put(R.id.tvTermsCondition, 16);
        sViewsWithIds.put(R.id.tvPoints, 17);
        sViewsWithIds.put(R.id.tvPoint1, 18);
        sViewsWithIds.put(R.id.tvTcPoint1, 19);
        sViewsWithIds.put(R.id.tvPoint2, 20);
        sViewsWithIds.put(R.id.tvTcPoint2, 21);
        sViewsWithIds.put(R.id.tvTransactionsDesc, 22);
        sViewsWithIds.put(R.id.cvAction, 23);
        sViewsWithIds.put(R.id.cbTermsConditions, 24);
        sViewsWithIds.put(R.id.tvTermsConditions, 25);
        sViewsWithIds.put(R.id.tvJoinIndepay, 26);
        sViewsWithIds.put(R.id.progressBar, 27);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentIndepaytncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 28-element array using sIncludes, which is null
        // because there are no included layouts, and sViewsWithIds. For example, the view with ID
        // tvTittle lands in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentIndepaytncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the slot
        // table: bindings[24] is cbTermsConditions, the second view argument, and bindings[4] is
        // tvTittle, the second-to-last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.selvifen.controls.CustomCheckbox) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.ProgressBar) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.selvifen.controls.CustomTextView) bindings[13]
            , (com.selvifen.controls.CustomTextView) bindings[12]
            , (com.selvifen.controls.CustomTextView) bindings[26]
            , (com.selvifen.controls.CustomTextView) bindings[18]
            , (com.selvifen.controls.CustomTextView) bindings[20]
            , (com.selvifen.controls.CustomTextView) bindings[17]
            , (com.selvifen.controls.CustomTextView) bindings[19]
            , (com.selvifen.controls.CustomTextView) bindings[21]
            , (com.selvifen.controls.CustomTextView) bindings[16]
            , (com.selvifen.controls.CustomTextView) bindings[15]
            , (com.selvifen.controls.CustomTextView) bindings[25]
            , (com.selvifen.controls.CustomTextView) bindings[4]
            , (com.selvifen.controls.CustomTextView) bindings[9]
            , (com.selvifen.controls.CustomTextView) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag ties this binding to root before the first
        // rebind is scheduled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the pending flag; no view is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the super constructor and before the constructor body.
     * invalidateAll then replaces the value with 0x1L, so the flag is nonzero until
     * executeBindings runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
