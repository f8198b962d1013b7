/*
 * Binds the item_redeem_voucher_template layout, whose root is a MaterialCardView. It resolves
 * eight child views once and keeps them as final typed fields. The inflate overloads inflate the
 * layout and then call bind. bind searches for each child by ID in a set order. At the first ID
 * with no matching view, bind throws a NullPointerException carrying that ID's resource name, so a
 * successful bind always yields all eight children.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class ItemRedeemVoucherTemplateBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Despite its name, this is a MaterialCardView nested inside the root and found by ID. It is
     * not rootView.
     */
    @NonNull
    public final MaterialCardView constraintLayout4;

    @NonNull
    public final AppCompatImageView ivReedmVoucher;

    @NonNull
    public final LinearProgressIndicator lpRedeemVoucher;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTextView tvPartnerName;

    @NonNull
    public final CustomTextView tvRedeemLeft;

    @NonNull
    public final CustomTextView tvRedeemVoucherPoints;

    @NonNull
    public final CustomTextView tvRedeemVoucherTitle;

    private ItemRedeemVoucherTemplateBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView constraintLayout4, @NonNull AppCompatImageView ivReedmVoucher,
            @NonNull LinearProgressIndicator lpRedeemVoucher,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvPartnerName,
            @NonNull CustomTextView tvRedeemLeft,
            @NonNull CustomTextView tvRedeemVoucherPoints,
            @NonNull CustomTextView tvRedeemVoucherTitle) {
        this.rootView = rootView;
        this.constraintLayout4 = constraintLayout4;
        this.ivReedmVoucher = ivReedmVoucher;
        this.lpRedeemVoucher = lpRedeemVoucher;
        this.shimmerView = shimmerView;
        this.tvPartnerName = tvPartnerName;
        this.tvRedeemLeft = tvRedeemLeft;
        this.tvRedeemVoucherPoints = tvRedeemVoucherPoints;
        this.tvRedeemVoucherTitle = tvRedeemVoucherTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * container.
     */
    @NonNull
    public static ItemRedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedeemVoucherTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent only provides layout params. Attachment
        // then follows attachToParent through addView below, and that call needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_redeem_voucher_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root whose tree holds all eight IDs with matching view types. The root must be
     * a MaterialCardView, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ItemRedeemVoucherTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first writes its ID to id. A break from this labeled block therefore carries
        // the exact failing ID to the error code below it.
        missingId: {
            // Lookup order decides which ID is reported when several are absent. For example, if
            // both shimmerView and tvRedeemLeft are missing, only shimmerView is named.
            id = R.id.constraintLayout4;
            MaterialCardView constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.ivReedmVoucher;
            AppCompatImageView ivReedmVoucher = ViewBindings.findChildViewById(rootView, id);
            if (ivReedmVoucher == null) {
                break missingId;
            }

            id = R.id.lpRedeemVoucher;
            LinearProgressIndicator lpRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
            if (lpRedeemVoucher == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvPartnerName;
            CustomTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartnerName == null) {
                break missingId;
            }

            id = R.id.tvRedeemLeft;
            CustomTextView tvRedeemLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemLeft == null) {
                break missingId;
            }

            id = R.id.tvRedeemVoucherPoints;
            CustomTextView tvRedeemVoucherPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemVoucherPoints == null) {
                break missingId;
            }

            id = R.id.tvRedeemVoucherTitle;
            CustomTextView tvRedeemVoucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemVoucherTitle == null) {
                break missingId;
            }

            // The root cast is reached only after all eight lookups succeed.
            return new ItemRedeemVoucherTemplateBinding((MaterialCardView) rootView,
                    constraintLayout4, ivReedmVoucher, lpRedeemVoucher, shimmerView, tvPartnerName,
                    tvRedeemLeft, tvRedeemVoucherPoints, tvRedeemVoucherTitle);
        }
        // Turns the numeric ID into its resource name, for example
        // com.ixranix.bimatri:id/lpRedeemVoucher, so the message identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
