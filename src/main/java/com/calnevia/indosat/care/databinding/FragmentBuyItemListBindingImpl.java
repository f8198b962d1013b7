/*
 * Maps the fragment_buy_item_list view tree into the fields declared by
 * FragmentBuyItemListBinding, with no variables, includes or observed fields to bind. mapBindings
 * fills a 37-slot array, finding 34 views by id through sViewsWithIds and three by their binding
 * tags. The private constructor then passes those slots to the superclass in its parameter order.
 * The dirty-flag word follows the cycle of invalidateAll setting a bit, requestRebind scheduling
 * executeBindings and executeBindings clearing it, but executeBindings has no view updates to run.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBuyItemListBindingImpl extends FragmentBuyItemListBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 36 come from these ids, and slots 0 to 2 belong to the tagged root
        // CoordinatorLayout, shimmerView (1) and shimmerSearchView (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tabLayout, 3);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llSearchFilter, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rlFilter, 5);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFilterCount, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.searchBuyPackView, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.nestedScrollView, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llTabView, 9);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llBuyPack, 10);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvCategorySqaureIcons, 11);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llContentModules, 12);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.recommendedHeaderLayout, 13);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivTempLogo, 14);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvTempTitle, 15);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvTempDesc, 16);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llContainer, 17);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llFlashSensaiContainer, 18);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvCategoryPackages, 19);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutShimmerDefault, 20);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llSearchView, 21);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rlSelectedItem, 22);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvResetSearch, 23);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFoundPackageTxt, 24);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvSelectedItemList, 25);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvReset, 26);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llTopContainer, 27);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.rvSearchList, 28);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cvnpf, 29);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivNoPackage, 30);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvNpf, 31);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvcsewouf, 32);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llChangeFilter, 33);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvFilter, 34);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.llBottomContainer, 35);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.layoutShimmerSearch, 36);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    /**
     * Starts with every bit set, and the constructor's invalidateAll call narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentBuyItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is 34 id-mapped slots plus 3 tagged slots; the null IncludedLayouts means no includes
        // are processed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, (androidx.databinding.ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
    }
    private FragmentBuyItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false. Arguments follow the superclass's name-sorted parameters, not slot order:
        // R.id.cvnpf maps to slot 29, so bindings[29] is passed first as cvnpf.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomEditText) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[34]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            );
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag on each tagged view now that it is held in a field.
        this.coordinatorRoot.setTag(null);
        this.shimmerSearchView.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Called only after every field is assigned, since it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; assigning it overwrites the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, reporting true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole of the work, which settles hasPendingBindings back to
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
