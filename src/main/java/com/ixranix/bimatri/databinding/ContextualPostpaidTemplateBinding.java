/*
 * Wraps the inflated contextual postpaid layout so that callers reach its bill views through typed
 * final fields instead of repeated ID lookups. Both inflate overloads use the same layout resource
 * and then hand the root to bind. bind resolves each child by ID, stops at the first one it cannot
 * find, and throws a NullPointerException that names it. Only bind calls the private constructor,
 * so every instance it returns holds the nineteen views that passed its null checks plus the root.
 * The root also serves as clPostPaidUsage, and getRoot returns that same ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * The type Contextual postpaid template binding.
 */
public final class ContextualPostpaidTemplateBinding implements ViewBinding {
    /**
     * The top-level view of the inflated template, cast to ConstraintLayout by bind. It is the
     * same object as clPostPaidUsage, so a change made through either field affects a single view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The Btn download pdf. */
    @NonNull
    public final CustomMaterialButton btnDownloadPdf;
    /** The Btn pay bill. */
    @NonNull
    public final CustomMaterialButton btnPayBill;
    /** The Cl bill detail. */
    @NonNull
    public final ConstraintLayout clBillDetail;
    /** The Cl payment due. */
    @NonNull
    public final ConstraintLayout clPaymentDue;
    /** The Cl pdf bill available. */
    @NonNull
    public final ConstraintLayout clPdfBillAvailable;
    /** The Cl post paid usage. */
    @NonNull
    public final ConstraintLayout clPostPaidUsage;
    /** The Ctv bill warning. */
    @NonNull
    public final CustomToastView ctvBillWarning;
    /** The Iv image platinum. */
    @NonNull
    public final AppCompatImageView ivImagePlatinum;
    /** The Iv info. */
    @NonNull
    public final AppCompatImageView ivInfo;
    /** The Iv promo. */
    @NonNull
    public final AppCompatImageView ivPromo;
    /** The Mcv bill due date. */
    @NonNull
    public final MaterialCardView mcvBillDueDate;
    /** The Shimmer view. */
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    /** The Shimmer view platinum. */
    @NonNull
    public final ShimmerFrameLayout shimmerViewPlatinum;
    /** The Tv bill amount. */
    @NonNull
    public final CustomTextView tvBillAmount;
    /** The Tv bill available date. */
    @NonNull
    public final CustomTextView tvBillAvailableDate;
    /** The Tv bill date. */
    @NonNull
    public final CustomTextView tvBillDate;
    /** The Tv bill due date. */
    @NonNull
    public final CustomTextView tvBillDueDate;
    /** The Tv bill print date. */
    @NonNull
    public final CustomTextView tvBillPrintDate;
    /** The Tv title. */
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance. The constructor stores references
     * without checking them again and relies on bind having already rejected every null lookup.
     */
    private ContextualPostpaidTemplateBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CustomMaterialButton btnDownloadPdf,
                                              @NonNull CustomMaterialButton btnPayBill,
                                              @NonNull ConstraintLayout clBillDetail,
                                              @NonNull ConstraintLayout clPaymentDue,
                                              @NonNull ConstraintLayout clPdfBillAvailable,
                                              @NonNull ConstraintLayout clPostPaidUsage,
                                              @NonNull CustomToastView ctvBillWarning,
                                              @NonNull AppCompatImageView ivImagePlatinum,
                                              @NonNull AppCompatImageView ivInfo,
                                              @NonNull AppCompatImageView ivPromo,
                                              @NonNull MaterialCardView mcvBillDueDate,
                                              @NonNull ShimmerFrameLayout shimmerView,
                                              @NonNull ShimmerFrameLayout shimmerViewPlatinum,
                                              @NonNull CustomTextView tvBillAmount,
                                              @NonNull CustomTextView tvBillAvailableDate,
                                              @NonNull CustomTextView tvBillDate,
                                              @NonNull CustomTextView tvBillDueDate,
                                              @NonNull CustomTextView tvBillPrintDate,
                                              @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnDownloadPdf = btnDownloadPdf;
        this.btnPayBill = btnPayBill;
        this.clBillDetail = clBillDetail;
        this.clPaymentDue = clPaymentDue;
        this.clPdfBillAvailable = clPdfBillAvailable;
        // Receives the root view itself rather than a looked-up child, because bind passes
        // rootView for this argument.
        this.clPostPaidUsage = clPostPaidUsage;
        this.ctvBillWarning = ctvBillWarning;
        this.ivImagePlatinum = ivImagePlatinum;
        this.ivInfo = ivInfo;
        this.ivPromo = ivPromo;
        this.mcvBillDueDate = mcvBillDueDate;
        this.shimmerView = shimmerView;
        this.shimmerViewPlatinum = shimmerViewPlatinum;
        this.tvBillAmount = tvBillAmount;
        this.tvBillAvailableDate = tvBillAvailableDate;
        this.tvBillDate = tvBillDate;
        this.tvBillDueDate = tvBillDueDate;
        this.tvBillPrintDate = tvBillPrintDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Lets generic code that holds only the ViewBinding interface reach the top view. The return
     * type is narrowed to ConstraintLayout, which matches the cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate contextual postpaid template binding.
     *
     * @param inflater the inflater
     * @return the contextual postpaid template binding
     */
    @NonNull
    public static ContextualPostpaidTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout_ attributes on the layout's root element do not
        // become LayoutParams. The caller must attach the returned view and give it params itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate contextual postpaid template binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the contextual postpaid template binding
     */
    @NonNull
    public static ContextualPostpaidTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets LayoutInflater build the root's LayoutParams
        // from the parent's type without attaching the view. The returned view is therefore always
        // the layout root, which is what bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.contextual_postpaid_template, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Bind contextual postpaid template binding.
     *
     * @param rootView the root view
     * @return the contextual postpaid template binding
     */
    @NonNull
    public static ContextualPostpaidTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends the block and is reported below.
        int id;
        // The label lets each failed lookup jump straight to the error lines after the block,
        // while id still holds the ID that failed. Java keeps labels in their own namespace, so
        // the label does not clash with the String of the same name below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // btnDownloadPdf and tvTitle are absent, only btnDownloadPdf is reported.
            id = R.id.btnDownloadPdf;
            // findChildViewById searches the descendants of rootView, not rootView itself. Its
            // generic result is cast to the declared type at assignment, so a view with this ID
            // but a different class fails with ClassCastException rather than the missing-view
            // error.
            CustomMaterialButton btnDownloadPdf = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadPdf == null) {
                break missingId;
            }

            id = R.id.btnPayBill;
            CustomMaterialButton btnPayBill = ViewBindings.findChildViewById(rootView, id);
            if (btnPayBill == null) {
                break missingId;
            }

            id = R.id.clBillDetail;
            ConstraintLayout clBillDetail = ViewBindings.findChildViewById(rootView, id);
            if (clBillDetail == null) {
                break missingId;
            }

            id = R.id.clPaymentDue;
            ConstraintLayout clPaymentDue = ViewBindings.findChildViewById(rootView, id);
            if (clPaymentDue == null) {
                break missingId;
            }

            id = R.id.clPdfBillAvailable;
            ConstraintLayout clPdfBillAvailable = ViewBindings.findChildViewById(rootView, id);
            if (clPdfBillAvailable == null) {
                break missingId;
            }

            // No lookup happens here: the root view itself becomes clPostPaidUsage, so this step
            // can never break out. If the root is not a ConstraintLayout, it fails here with
            // ClassCastException.
            ConstraintLayout clPostPaidUsage = (ConstraintLayout) rootView;

            id = R.id.ctvBillWarning;
            CustomToastView ctvBillWarning = ViewBindings.findChildViewById(rootView, id);
            if (ctvBillWarning == null) {
                break missingId;
            }

            id = R.id.ivImagePlatinum;
            AppCompatImageView ivImagePlatinum = ViewBindings.findChildViewById(rootView, id);
            if (ivImagePlatinum == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ivPromo;
            AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
            if (ivPromo == null) {
                break missingId;
            }

            id = R.id.mcvBillDueDate;
            MaterialCardView mcvBillDueDate = ViewBindings.findChildViewById(rootView, id);
            if (mcvBillDueDate == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.shimmerViewPlatinum;
            ShimmerFrameLayout shimmerViewPlatinum = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewPlatinum == null) {
                break missingId;
            }

            id = R.id.tvBillAmount;
            CustomTextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAmount == null) {
                break missingId;
            }

            id = R.id.tvBillAvailableDate;
            CustomTextView tvBillAvailableDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillAvailableDate == null) {
                break missingId;
            }

            id = R.id.tvBillDate;
            CustomTextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillDate == null) {
                break missingId;
            }

            id = R.id.tvBillDueDate;
            CustomTextView tvBillDueDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillDueDate == null) {
                break missingId;
            }

            id = R.id.tvBillPrintDate;
            CustomTextView tvBillPrintDate = ViewBindings.findChildViewById(rootView, id);
            if (tvBillPrintDate == null) {
                break missingId;
            }

            // tvTitle is checked last, so it is reported only when all seventeen earlier views
            // were found.
            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. rootView is cast again for
            // the root field and is the same object passed as clPostPaidUsage.
            return new ContextualPostpaidTemplateBinding((ConstraintLayout) rootView, btnDownloadPdf,
                    btnPayBill, clBillDetail, clPaymentDue, clPdfBillAvailable, clPostPaidUsage,
                    ctvBillWarning, ivImagePlatinum, ivInfo, ivPromo, mcvBillDueDate, shimmerView,
                    shimmerViewPlatinum, tvBillAmount, tvBillAvailableDate, tvBillDate, tvBillDueDate,
                    tvBillPrintDate, tvTitle);
        }
        // Reached only through a break, so id is the ID whose lookup failed. getResourceName turns
        // it into a package:type/entry name; for example, a missing tvBillAmount gives a name
        // ending in id/tvBillAmount. An ID unknown to these resources would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Builds the message from the fixed prefix and the resolved name and throws it as an
        // unchecked NullPointerException, so callers of inflate and bind are not forced to catch
        // anything.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
