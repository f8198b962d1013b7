/*
 * Holds typed references for the item_mgm_invitation_card layout: the root card, an icon, an inner
 * card, a shimmer layout and three text views. inflate inflates without attaching, adds the root
 * to the parent only when asked, and hands it to bind. bind resolves the six children by ID in
 * declaration order and builds the instance. The first child not found stops it with a
 * NullPointerException naming that ID. No field other than rootView reuses the root.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemMgmInvitationCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView ivRewardIcon;

    /**
     * Typed as the androidx CardView. Because MaterialCardView extends CardView, a child of either
     * class with this ID can be assigned here.
     */
    @NonNull
    public final CardView mcvReferalCode;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTextView tvCount;

    @NonNull
    public final CustomTextView tvMgmCardDetails;

    @NonNull
    public final CustomTextView tvMgmCardTitle;

    private ItemMgmInvitationCardBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView ivRewardIcon, @NonNull CardView mcvReferalCode,
            @NonNull ShimmerFrameLayout shimmerView,
            @NonNull CustomTextView tvCount, @NonNull CustomTextView tvMgmCardDetails,
            @NonNull CustomTextView tvMgmCardTitle) {
        this.rootView = rootView;
        this.ivRewardIcon = ivRewardIcon;
        this.mcvReferalCode = mcvReferalCode;
        this.shimmerView = shimmerView;
        this.tvCount = tvCount;
        this.tvMgmCardDetails = tvMgmCardDetails;
        this.tvMgmCardTitle = tvMgmCardTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMgmInvitationCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMgmInvitationCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding below lets a parent supply layout parameters without
        // auto-attaching. A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_mgm_invitation_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMgmInvitationCardBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Lookups run in field order, and each failure breaks out with id set. If tvCount is
        // absent, the throw below reports R.id.tvCount even when later views exist.
        missingId: {
            id = R.id.ivRewardIcon;
            AppCompatImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardIcon == null) {
                break missingId;
            }

            id = R.id.mcvReferalCode;
            CardView mcvReferalCode = ViewBindings.findChildViewById(rootView, id);
            if (mcvReferalCode == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            // shimmerView is only located here; nothing in this type starts or stops its
            // animation.
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvCount;
            CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvMgmCardDetails;
            CustomTextView tvMgmCardDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvMgmCardDetails == null) {
                break missingId;
            }

            id = R.id.tvMgmCardTitle;
            CustomTextView tvMgmCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMgmCardTitle == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only here, after every lookup succeeded. A root
            // of another type fails at this point.
            return new ItemMgmInvitationCardBinding((MaterialCardView) rootView, ivRewardIcon,
                    mcvReferalCode, shimmerView, tvCount, tvMgmCardDetails, tvMgmCardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id is always the ID of the lookup that returned null, because each break follows its own
        // assignment to id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
