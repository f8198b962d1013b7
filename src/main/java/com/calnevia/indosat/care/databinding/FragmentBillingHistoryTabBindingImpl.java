/*
 * Binds the billing-history tab layout's views, one of which holds an included postpaid bill
 * account layout, and keeps that included binding in step with this one. mapBindings fills a
 * 21-slot array from the view tree. It uses sIncludes for the included layout and sViewsWithIds
 * for views found by id, and the private constructor hands those slots to the superclass fields.
 * The dirty-flag word records pending work: invalidateAll and changes reported for local field 0
 * set bits, requestRebind schedules executeBindings, and executeBindings clears the bits and runs
 * the included binding's pending work. The lifecycle owner and pending-binding checks are
 * forwarded to the included binding as well.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBillingHistoryTabBindingImpl extends FragmentBillingHistoryTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 slots are laid out as follows: 0 to 2 are tagged views (root, content layout,
        // shimmer), 3 is the included binding, and 4 to 20 are the id-mapped views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The view in slot 1 contains one include of template_postpaid_bill_account, and that
        // include's binding is stored in slot 3, which the constructor passes on as layoutBillPay.
        sIncludes.setIncludes(1, 
            new String[] {"template_postpaid_bill_account"},
            new int[] {3},
            new int[] {com.calnevia.indosat.care.R.layout.template_postpaid_bill_account});
        // Each entry maps a view id to its slot in the bindings array; for example R.id.btPaynow
        // lands in slot 14, which the constructor casts to CustomButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.appbarlayout, 4);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.collapsing, 5);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvHeaderTitle, 6);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvHeaderDiscription, 7);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.ivHeaderImage, 8);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cvMyBill, 9);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.clMyBill, 10);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.clHeader, 11);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvBill, 12);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvAmount, 13);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.btPaynow, 14);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.btnDowbloadBill, 15);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tvBtnDowbloadBill, 16);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.dividerHeader, 17);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.cvTabs, 18);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.tabLayout, 19);
        sViewsWithIds.put(com.calnevia.indosat.care.R.id.viewpager, 20);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any rebind runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentBillingHistoryTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array that the private
        // constructor reads by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentBillingHistoryTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, the only
        // localFieldId that onFieldChange handles; arguments follow the superclass parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomButton) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (com.calnevia.indosat.care.databinding.TemplatePostpaidBillAccountBinding) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        // Marks layoutBillPay as contained in this binding, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.layoutBillPay);

        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tag on each tagged view now that the view is held in a field.
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shimmerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it also touches layoutBillPay and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the catch-all flag; assigning rather than OR-ing drops any
                // earlier bits, including the initial -1.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so a full refresh also redraws the bill account
        // section.
        layoutBillPay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a change or a full invalidate, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's own pending work counts too, so a caller waiting for bindings also
        // waits for it.
        if (layoutBillPay.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        layoutBillPay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBillPay(fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutBillPay(int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            // Sets flag 0 and returns true so a rebind is requested; other field ids leave the
            // flags untouched and return false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // arriving during that run sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included layout's pending bindings.
        executeBindingsOn(layoutBillPay);
    }
    /* flag mapping
        flag 0 (0x1L): LayoutBillPay
        flag 1 (0x2L): null
    flag mapping end*/
}
