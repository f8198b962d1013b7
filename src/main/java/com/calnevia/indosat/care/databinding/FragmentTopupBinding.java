/*
 * Declares the view references for the top-up layout and the static factories that inflate or bind
 * it. Each final field is set once by the constructor, called from a subclass that has already
 * located the views, so callers read views through these fields instead of looking them up. The
 * overloads without a component argument fetch DataBindingUtil's default component and hand off to
 * the deprecated overloads. Those overloads name R.layout.fragment_topup and cast what
 * ViewDataBinding returns.
 */
package com.calnevia.indosat.care.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomAutoCompleteTextView;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.controls.CustomEditText;
import com.calnevia.indosat.care.controls.CustomTextInputLayout;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;

public abstract class FragmentTopupBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton btnChooseNominal;

    @NonNull
    public final CustomTextView btnContinue;

    @NonNull
    public final CustomTextView btnSeeDetails;

    @NonNull
    public final CustomButton btnUseVoucher;

    @NonNull
    public final ConstraintLayout clBonus;

    @NonNull
    public final ConstraintLayout clTotal;

    @NonNull
    public final ConstraintLayout clViewRecentTransactionHistory;

    @NonNull
    public final ConstraintLayout clVoucher;

    @NonNull
    public final ConstraintLayout clpoint;

    @NonNull
    public final CustomTextInputLayout ctilMobile;

    @NonNull
    public final CustomTextInputLayout ctilVoucher;

    @NonNull
    public final CustomTextView customTextView1;

    @NonNull
    public final CustomTextView customTextView3;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomToastView errorView;

    @NonNull
    public final CustomAutoCompleteTextView etMobile;

    @NonNull
    public final CustomEditText etVoucher;

    @NonNull
    public final FrameLayout flNumber;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPhonebook;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final CardView layoutBottomActions;

    /**
     * Unlike the other fields this holds the nested binding of an included layout, not a View;
     * reach its views through its own fields or getRoot().
     */
    @NonNull
    public final TemplateEmergencyBalanceTopupPageBinding layoutECDueAmount;

    @NonNull
    public final LinearLayout llAmount;

    @NonNull
    public final RecyclerView rvAmounts;

    @NonNull
    public final CustomTextView tvBonus;

    @NonNull
    public final CustomTextView tvChangeNumber;

    @NonNull
    public final CustomTextView tvRecentAmount;

    @NonNull
    public final CustomTextView tvSeeTransactionHistory;

    @NonNull
    public final CustomTextView tvTotal;

    @NonNull
    public final CustomTextView tvTotalAmount;

    /**
     * Typed as plain View, like divider, so only View methods are available without a cast.
     */
    @NonNull
    public final View view;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track;
     * FragmentTopupBindingImpl passes 1, for the included binding. Arguments are assigned by
     * position, so reordering these parameters needs the same change in the subclass's super call,
     * or views land in the wrong fields or fail their casts.
     */
    public FragmentTopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomButton btnChooseNominal
        , CustomTextView btnContinue
        , CustomTextView btnSeeDetails
        , CustomButton btnUseVoucher
        , ConstraintLayout clBonus
        , ConstraintLayout clTotal
        , ConstraintLayout clViewRecentTransactionHistory
        , ConstraintLayout clVoucher
        , ConstraintLayout clpoint
        , CustomTextInputLayout ctilMobile
        , CustomTextInputLayout ctilVoucher
        , CustomTextView customTextView1
        , CustomTextView customTextView3
        , View divider
        , CustomToastView errorView
        , CustomAutoCompleteTextView etMobile
        , CustomEditText etVoucher
        , FrameLayout flNumber
        , AppCompatImageView ivGift
        , ImageView ivNext
        , ImageView ivPhonebook
        , ImageView ivScan
        , CardView layoutBottomActions
        , TemplateEmergencyBalanceTopupPageBinding layoutECDueAmount
        , LinearLayout llAmount
        , RecyclerView rvAmounts
        , CustomTextView tvBonus
        , CustomTextView tvChangeNumber
        , CustomTextView tvRecentAmount
        , CustomTextView tvSeeTransactionHistory
        , CustomTextView tvTotal
        , CustomTextView tvTotalAmount
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseNominal = btnChooseNominal;
        this.btnContinue = btnContinue;
        this.btnSeeDetails = btnSeeDetails;
        this.btnUseVoucher = btnUseVoucher;
        this.clBonus = clBonus;
        this.clTotal = clTotal;
        this.clViewRecentTransactionHistory = clViewRecentTransactionHistory;
        this.clVoucher = clVoucher;
        this.clpoint = clpoint;
        this.ctilMobile = ctilMobile;
        this.ctilVoucher = ctilVoucher;
        this.customTextView1 = customTextView1;
        this.customTextView3 = customTextView3;
        this.divider = divider;
        this.errorView = errorView;
        this.etMobile = etMobile;
        this.etVoucher = etVoucher;
        this.flNumber = flNumber;
        this.ivGift = ivGift;
        this.ivNext = ivNext;
        this.ivPhonebook = ivPhonebook;
        this.ivScan = ivScan;
        this.layoutBottomActions = layoutBottomActions;
        this.layoutECDueAmount = layoutECDueAmount;
        this.llAmount = llAmount;
        this.rvAmounts = rvAmounts;
        this.tvBonus = tvBonus;
        this.tvChangeNumber = tvChangeNumber;
        this.tvRecentAmount = tvRecentAmount;
        this.tvSeeTransactionHistory = tvSeeTransactionHistory;
        this.tvTotal = tvTotal;
        this.tvTotalAmount = tvTotalAmount;
        this.view = view;
    }
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view tree that is already inflated, rather than inflating a new one, using the
     * default component.
     */
    public static FragmentTopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; the cast holds because ViewDataBinding chooses the binding
        // class from the layout id passed in.
        return (FragmentTopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form, with a null parent and attachToRoot false.
        return (FragmentTopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup, null, false, component);
    }
    @Deprecated
    public static FragmentTopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so ViewDataBinding can build the matching binding; view should be
        // the root of an inflated fragment_topup tree.
        return (FragmentTopupBinding)bind(component, view, R.layout.fragment_topup);
    }
}
