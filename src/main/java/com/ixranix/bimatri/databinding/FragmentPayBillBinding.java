/*
 * Binds the fragment_pay_bill layout, whose root is a ConstraintLayout, to typed references for
 * ten of its descendants, among them a payment method control, a toast-style alert view, an item
 * container and a scroll view. inflate creates the view tree and hands the root to bind, which
 * looks up each child in a fixed order and throws on the first one missing. The root itself is
 * stored twice, as rootView and as clPaymentConfirmation, so code holding either field reaches the
 * same view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.PaymentMethodControlV1;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentPayBillBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottomActions;

    /**
     * This is not a child view: bind passes the same instance as rootView, so anything set through
     * it, such as visibility or padding, applies to the whole layout root.
     */
    @NonNull
    public final ConstraintLayout clPaymentConfirmation;

    @NonNull
    public final ConstraintLayout clPaymentJourney;

    @NonNull
    public final CustomToastView ctAlert;

    @NonNull
    public final AppCompatImageView ivVoucherBanner;

    @NonNull
    public final ConstraintLayout layoutDetails;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final NestedScrollView nsvConfirmation;

    @NonNull
    public final PaymentMethodControlV1 pmc;

    @NonNull
    public final ShimmerFrameLayout shimmerViewIcon;

    @NonNull
    public final CustomTextView tvPurchase;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded. The argument order must match the call in bind, because several parameters share
     * the ConstraintLayout type and a swap would still compile.
     */
    private FragmentPayBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomActions,
            @NonNull ConstraintLayout clPaymentConfirmation,
            @NonNull ConstraintLayout clPaymentJourney, @NonNull CustomToastView ctAlert,
            @NonNull AppCompatImageView ivVoucherBanner, @NonNull ConstraintLayout layoutDetails,
            @NonNull LinearLayout llItems, @NonNull NestedScrollView nsvConfirmation,
            @NonNull PaymentMethodControlV1 pmc, @NonNull ShimmerFrameLayout shimmerViewIcon,
            @NonNull CustomTextView tvPurchase) {
        this.rootView = rootView;
        this.clBottomActions = clBottomActions;
        this.clPaymentConfirmation = clPaymentConfirmation;
        this.clPaymentJourney = clPaymentJourney;
        this.ctAlert = ctAlert;
        this.ivVoucherBanner = ivVoucherBanner;
        this.layoutDetails = layoutDetails;
        this.llItems = llItems;
        this.nsvConfirmation = nsvConfirmation;
        this.pmc = pmc;
        this.shimmerViewIcon = shimmerViewIcon;
        this.tvPurchase = tvPurchase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a standalone view with no parent, so no container LayoutParams are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root that bind casts to
        // ConstraintLayout. The parent, when given, still supplies LayoutParams for the root, and
        // adding the root to it happens only afterwards.
        View root = inflater.inflate(R.layout.fragment_pay_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayBillBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The id variable always holds the id of the lookup in progress, so a break reports
        // exactly the view that was not found.
        missingId: {
            id = R.id.clBottomActions;
            ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
            if (clBottomActions == null) {
                break missingId;
            }

            // The root view itself is the payment confirmation layout.
            ConstraintLayout clPaymentConfirmation = (ConstraintLayout) rootView;

            // The confirmation layout needs no lookup, so id still holds clBottomActions until
            // this assignment. Nothing between the two lookups can break, so the reported id stays
            // correct.
            id = R.id.clPaymentJourney;
            ConstraintLayout clPaymentJourney = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentJourney == null) {
                break missingId;
            }

            id = R.id.ctAlert;
            CustomToastView ctAlert = ViewBindings.findChildViewById(rootView, id);
            if (ctAlert == null) {
                break missingId;
            }

            id = R.id.ivVoucherBanner;
            AppCompatImageView ivVoucherBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucherBanner == null) {
                break missingId;
            }

            id = R.id.layoutDetails;
            ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetails == null) {
                break missingId;
            }

            id = R.id.llItems;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.nsvConfirmation;
            NestedScrollView nsvConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (nsvConfirmation == null) {
                break missingId;
            }

            id = R.id.pmc;
            PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
            if (pmc == null) {
                break missingId;
            }

            id = R.id.shimmerViewIcon;
            ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewIcon == null) {
                break missingId;
            }

            id = R.id.tvPurchase;
            CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            // The same ConstraintLayout is passed twice, once as rootView and again through
            // clPaymentConfirmation, which is the cast of the same argument.
            return new FragmentPayBillBinding((ConstraintLayout) rootView, clBottomActions,
                    clPaymentConfirmation, clPaymentJourney, ctAlert, ivVoucherBanner, layoutDetails,
                    llItems, nsvConfirmation, pmc, shimmerViewIcon, tvPurchase);
        }
        // For example, if every view except tvPurchase is found, nine lookups succeed and id holds
        // R.id.tvPurchase, so the message reads "Missing required view with ID: " followed by that
        // id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
