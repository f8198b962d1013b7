/*
 * Wraps the template_reward_promo layout: a ConstraintLayout root holding a card, two images, a
 * LinearLayout, a shimmer container and four text views. The inflate overloads build the tree and
 * pass it to bind. Bind fetches each child by id in a fixed order, stops at the first one missing
 * and throws with that view's resource name. The root is exposed twice, as rootView and as cvRow;
 * bind obtains cvRow by casting the root rather than by a lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class TemplateRewardPromoBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as cvRow, so state set through either field lands
     * on one view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvImage;

    /**
     * Not looked up by id but cast from the root in bind, so it can never differ from rootView.
     */
    @NonNull
    public final ConstraintLayout cvRow;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final AppCompatImageView ivContainer;

    @NonNull
    public final LinearLayout llPromo;

    @NonNull
    public final ShimmerFrameLayout shimmerViewIcon;

    @NonNull
    public final CustomTextView tvDaysLeft;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final CustomTextView tvValidity;

    @NonNull
    public final CustomTextView tvVoucherTitle;

    private TemplateRewardPromoBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cvImage, @NonNull ConstraintLayout cvRow,
            @NonNull AppCompatImageView ivBanner, @NonNull AppCompatImageView ivContainer,
            @NonNull LinearLayout llPromo, @NonNull ShimmerFrameLayout shimmerViewIcon,
            @NonNull CustomTextView tvDaysLeft, @NonNull CustomTextView tvTitle,
            @NonNull CustomTextView tvValidity, @NonNull CustomTextView tvVoucherTitle) {
        this.rootView = rootView;
        this.cvImage = cvImage;
        this.cvRow = cvRow;
        this.ivBanner = ivBanner;
        this.ivContainer = ivContainer;
        this.llPromo = llPromo;
        this.shimmerViewIcon = shimmerViewIcon;
        this.tvDaysLeft = tvDaysLeft;
        this.tvTitle = tvTitle;
        this.tvValidity = tvValidity;
        this.tvVoucherTitle = tvVoucherTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For callers that attach the root themselves. With no parent, the root gets no parent-derived
     * layout params.
     */
    @NonNull
    public static TemplateRewardPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRewardPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it shape layout params without adding the
        // view. The explicit addView below then needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.template_reward_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRewardPromoBinding bind(@NonNull View rootView) {
        int id;
        // The id variable always holds the id being checked, so a break here leaves it pointing at
        // the missing view. For example, if tvDaysLeft is absent, the six lookups before it
        // succeed and the message names tvDaysLeft.
        missingId: {
            id = R.id.cvImage;
            MaterialCardView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            // No null check is needed since this is the root itself. If cvImage is missing, that
            // error is thrown before this cast is reached. Otherwise a root that is not a
            // ConstraintLayout fails here with ClassCastException before the remaining lookups.
            ConstraintLayout cvRow = (ConstraintLayout) rootView;

            id = R.id.ivBanner;
            AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivContainer;
            AppCompatImageView ivContainer = ViewBindings.findChildViewById(rootView, id);
            if (ivContainer == null) {
                break missingId;
            }

            id = R.id.llPromo;
            LinearLayout llPromo = ViewBindings.findChildViewById(rootView, id);
            if (llPromo == null) {
                break missingId;
            }

            id = R.id.shimmerViewIcon;
            ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewIcon == null) {
                break missingId;
            }

            id = R.id.tvDaysLeft;
            CustomTextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysLeft == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValidity;
            CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            id = R.id.tvVoucherTitle;
            CustomTextView tvVoucherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoucherTitle == null) {
                break missingId;
            }

            // Reached only when all eight id lookups succeed. The second cast of rootView yields
            // the same object already held in cvRow.
            return new TemplateRewardPromoBinding((ConstraintLayout) rootView, cvImage, cvRow,
                    ivBanner, ivContainer, llPromo, shimmerViewIcon, tvDaysLeft, tvTitle,
                    tvValidity, tvVoucherTitle);
        }
        // The exception type is NullPointerException and the message carries the full resource
        // name of the failing id, from the id value left by the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
