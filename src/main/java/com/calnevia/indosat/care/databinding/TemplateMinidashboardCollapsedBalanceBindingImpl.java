/*
 * Concrete binding for template_minidashboard_collapsed_balance. mapBindings fills a 35-slot array
 * from the view tree using sViewsWithIds, and the private constructor casts each slot to the type
 * the superclass expects. There are no variables or observable fields, so the methods below only
 * set, test and clear mDirtyFlags, and executeBindings writes nothing to the views. The
 * constructor must finish with setRootTag and invalidateAll so that the root is tagged and a
 * rebind is requested.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class TemplateMinidashboardCollapsedBalanceBindingImpl extends TemplateMinidashboardCollapsedBalanceBinding  {

    /**
     * Maps view ids to array slots 2 through 34. Slots 0 and 1 are not listed; they hold
     * rootLayout and shimmerView, the two views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.dashboardError, 3);
        sViewsWithIds.put(R.id.touchExpandView, 4);
        sViewsWithIds.put(R.id.layoutBalance, 5);
        sViewsWithIds.put(R.id.tvCurrentUsageTitle, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.ivTopupPlus, 8);
        sViewsWithIds.put(R.id.tvMaxLimitTitle, 9);
        sViewsWithIds.put(R.id.tvMaxLimit, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.barrier1, 12);
        sViewsWithIds.put(R.id.layoutQuota, 13);
        sViewsWithIds.put(R.id.tvQuota, 14);
        sViewsWithIds.put(R.id.ivDataInfinite, 15);
        sViewsWithIds.put(R.id.layoutIMPoin, 16);
        sViewsWithIds.put(R.id.tvIMPoinTitle, 17);
        sViewsWithIds.put(R.id.tvIMPoinBalance, 18);
        sViewsWithIds.put(R.id.tvIMPoinJoin, 19);
        sViewsWithIds.put(R.id.tvIMPoinReload, 20);
        sViewsWithIds.put(R.id.layoutRENVARO, 21);
        sViewsWithIds.put(R.id.ivRENVARO, 22);
        sViewsWithIds.put(R.id.tvRENVAROTitle, 23);
        sViewsWithIds.put(R.id.tvRENVAROBalance, 24);
        sViewsWithIds.put(R.id.tvRENVAROReload, 25);
        sViewsWithIds.put(R.id.tvRENVAROJoin, 26);
        sViewsWithIds.put(R.id.ivRedDotAlerts, 27);
        sViewsWithIds.put(R.id.layoutExpandAnimator, 28);
        sViewsWithIds.put(R.id.ivAnimator, 29);
        sViewsWithIds.put(R.id.clDashboardSpTravel, 30);
        sViewsWithIds.put(R.id.ivtoastIcon, 31);
        sViewsWithIds.put(R.id.tvMessage, 32);
        sViewsWithIds.put(R.id.tvActionTitle, 33);
        sViewsWithIds.put(R.id.ivConfirmation, 34);
    }
    /**
     * Declared only here, so this FrameLayout from slot 0 cannot be reached through the abstract
     * type.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public TemplateMinidashboardCollapsedBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 slots are the 34 view fields of the superclass plus rootLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }
    private TemplateMinidashboardCollapsedBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument must land on the parameter at the same position. For example, slots 11 and
        // 12 become barrier and barrier1, slot 30 becomes clDashboardSpTravel, and slot 1 becomes
        // shimmerView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[33]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[7]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[6]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[26]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[25]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[23]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[19]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[20]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[17]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[10]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[9]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[32]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
            );
        // rootLayout is read here because the superclass has no parameter for slot 0.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags on the two views that were not located by id.
        this.rootLayout.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // mDirtyFlags drops from all ones to 1, so hasPendingBindings reports true until the first
        // executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this instance is shared with hasPendingBindings and executeBindings,
                // so a flag change and a flag read cannot interleave.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings brings the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because with zero local fields nothing is observed, so no field change can
        // request a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        // The only effect of executing bindings is to mark them clean; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
