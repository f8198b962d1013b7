/*
 * Concrete binding for the package-category details layout. The constructor collects 37 views from
 * the inflated tree into an array, using data-binding tags for slots 0 to 2 and the id table below
 * for slots 3 to 36. It hands them to the abstract base class by position, then clears the tags.
 * The layout has no variables or expressions, so the remaining methods only maintain a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class FragmentBuyPackageCategoryDeatilsBindingImpl extends FragmentBuyPackageCategoryDeatilsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to a fixed array slot. Slots 0, 1 and 2 are missing because
        // the root and two shimmer frames are found by their tags instead. Adding a view to the
        // layout means giving it a new slot here and a matching position in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.collapsingtoolbar, 4);
        sViewsWithIds.put(R.id.flHeader, 5);
        sViewsWithIds.put(R.id.ivBanner, 6);
        sViewsWithIds.put(R.id.shimmerViewBannerLayout, 7);
        sViewsWithIds.put(R.id.shimmerViewBanner, 8);
        sViewsWithIds.put(R.id.vDummy, 9);
        sViewsWithIds.put(R.id.tvDescription, 10);
        sViewsWithIds.put(R.id.layoutCountDown, 11);
        sViewsWithIds.put(R.id.tvCountDownTitleLeft, 12);
        sViewsWithIds.put(R.id.tvCountDown, 13);
        sViewsWithIds.put(R.id.tvCountDownTitleRight, 14);
        sViewsWithIds.put(R.id.llSearchFilter, 15);
        sViewsWithIds.put(R.id.rlFilter, 16);
        sViewsWithIds.put(R.id.tvFilterCount, 17);
        sViewsWithIds.put(R.id.searchBuyPackView, 18);
        sViewsWithIds.put(R.id.tabsChild, 19);
        sViewsWithIds.put(R.id.viewpagerChild, 20);
        sViewsWithIds.put(R.id.llSearchView, 21);
        sViewsWithIds.put(R.id.nestedScrollView, 22);
        sViewsWithIds.put(R.id.rlSelectedItem, 23);
        sViewsWithIds.put(R.id.tvResetSearch, 24);
        sViewsWithIds.put(R.id.tvFoundPackageTxt, 25);
        sViewsWithIds.put(R.id.rvSelectedItemList, 26);
        sViewsWithIds.put(R.id.tvReset, 27);
        sViewsWithIds.put(R.id.llTopContainer, 28);
        sViewsWithIds.put(R.id.rvSearchList, 29);
        sViewsWithIds.put(R.id.cvnpf, 30);
        sViewsWithIds.put(R.id.ivNoPackage, 31);
        sViewsWithIds.put(R.id.tvNpf, 32);
        sViewsWithIds.put(R.id.tvcsewouf, 33);
        sViewsWithIds.put(R.id.llChangeFilter, 34);
        sViewsWithIds.put(R.id.tvFilter, 35);
        sViewsWithIds.put(R.id.llBottomContainer, 36);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentBuyPackageCategoryDeatilsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size, covering slots 0 through 36. The null argument means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private FragmentBuyPackageCategoryDeatilsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, not slot order. For example,
        // R.id.tabsChild maps to slot 19, so bindings[19] is passed in the tabsChild position and
        // cast to TabLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[35]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        // Slot 0 is always the root of the layout, here a CoordinatorLayout.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two shimmer frames at slots 1 and 2 were located by tag, so their tags are cleared,
        // just like the root's.
        this.shimmerSearchView.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for the single invalidate-all state. Any non-zero value
                // counts as pending.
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
        // Returns true for any variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flags completes the binding
            // pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
