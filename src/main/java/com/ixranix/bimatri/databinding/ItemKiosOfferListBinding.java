/*
 * Holds typed references to the views of the item_kios_offer_list layout, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind can also be called directly on a view inflated
 * elsewhere. It resolves each child by ID in a fixed order, stops at the first one absent, and
 * otherwise builds the instance, whose fields are final and set once.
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

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Instances come only from bind, since the constructor is private. rootView and cvVoucher end up
 * as the same card, the layout root.
 */
public final class ItemKiosOfferListBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ConstraintLayout cvAllVoucher;

    @NonNull
    public final MaterialCardView cvVoucher;

    @NonNull
    public final AppCompatImageView ivVoucherImage;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTextView tvPeriodTitle;

    @NonNull
    public final CustomTextView tvVoucherPeriodValue;

    @NonNull
    public final CustomTextView tvVoucherTitle;

    /**
     * Parameters come in a different order from the fields: cvAllVoucher1 and cvVoucher1 come
     * before clTitle. The call in bind must therefore pass arguments in this parameter order, not
     * in field order.
     */
    private ItemKiosOfferListBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout cvAllVoucher1, @NonNull MaterialCardView cvVoucher1,
            @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivVoucherImage,
            @NonNull ShimmerFrameLayout shimmerView,
            @NonNull CustomTextView tvPeriodTitle, @NonNull CustomTextView tvVoucherPeriodValue,
            @NonNull CustomTextView tvVoucherTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.cvAllVoucher = cvAllVoucher1;
        this.cvVoucher = cvVoucher1;
        this.ivVoucherImage = ivVoucherImage;
        this.shimmerView = shimmerView;
        this.tvPeriodTitle = tvPeriodTitle;
        this.tvVoucherPeriodValue = tvVoucherPeriodValue;
        this.tvVoucherTitle = tvVoucherTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKiosOfferListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKiosOfferListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, and the view is added by hand below. When a parent is
        // given, it still supplies layout parameters for the root, while attachToParent alone
        // decides attachment.
        View root = inflater.inflate(R.layout.item_kios_offer_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKiosOfferListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.clTitle;
            // findChildViewById returns null when no descendant of rootView has this ID. That
            // breaks out of the labeled block, skips the return, and lands on the throw below.
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.cvAllVoucher;
            ConstraintLayout cvAllVoucher1 = ViewBindings.findChildViewById(rootView, id);
            if (cvAllVoucher1 == null) {
                break missingId;
            }

            // cvVoucher is the root card itself, so it needs no lookup or null check. A root that
            // is not a MaterialCardView fails here with ClassCastException.
            MaterialCardView cvVoucher1 = (MaterialCardView) rootView;

            id = R.id.ivVoucherImage;
            AppCompatImageView ivVoucherImage = ViewBindings.findChildViewById(rootView, id);
            if (ivVoucherImage == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvPeriodTitle;
            CustomTextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriodTitle == null) {
                break missingId;
            }

            id = R.id.tvVoucherPeriodValue;
            CustomTextView tvVoucherPeriodValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherPeriodValue == null) {
                break missingId;
            }

            id = R.id.tvVoucherTitle;
            CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherTitle == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast again for rootView,
            // so rootView and cvVoucher hold the same object.
            return new ItemKiosOfferListBinding((MaterialCardView) rootView, cvAllVoucher1, cvVoucher1, clTitle, ivVoucherImage, shimmerView, tvPeriodTitle, tvVoucherPeriodValue, tvVoucherTitle);
        }
        // getResourceName gives the package:id/entry form, e.g.
        // com.ixranix.bimatri:id/tvPeriodTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time instead of leaving a null field. id still holds the ID
        // assigned just before the break, for example R.id.shimmerView when that lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
