/*
 * Binds the row_kios_promo layout, whose root is a MaterialCardView holding a banner image, a
 * shimmer container and two text views. Creation flows from either inflate overload into bind, or
 * directly into bind for a view inflated elsewhere. bind fetches the four children in a fixed
 * order and stops at the first one that is missing. It reports that one through a
 * NullPointerException carrying the id's resource name. The private constructor only runs after
 * all four are found, so every field of a returned instance is non-null.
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
import com.ixranix.bimatri.R;

public final class RowKiosPromoBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, unlike the ConstraintLayout roots of the sibling rows. bind's
     * cast fails if the layout root changes type.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView ivBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerViewIcon;

    @NonNull
    public final CustomTextView tvDescription;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Called only from bind, after ivBanner, shimmerViewIcon, tvDescription and tvTitle have each
     * been resolved.
     */
    private RowKiosPromoBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView ivBanner, @NonNull ShimmerFrameLayout shimmerViewIcon,
            @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.shimmerViewIcon = shimmerViewIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowKiosPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives no parent and never attaches. The caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowKiosPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the returned view is the card itself rather than
        // parent. Attaching happens in the next step only on request, and in that case parent must
        // not be null.
        View root = inflater.inflate(R.layout.row_kios_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowKiosPromoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each search, so after a break it holds the id of the missing
        // view. For example, if ivBanner and shimmerViewIcon exist but tvDescription does not, the
        // message names tvDescription, and tvTitle is never searched.
        missingId: {
            id = R.id.ivBanner;
            AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.shimmerViewIcon;
            ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewIcon == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when none of the four lookups returned null; the cast to
            // MaterialCardView throws ClassCastException for any other root type.
            return new RowKiosPromoBinding((MaterialCardView) rootView, ivBanner, shimmerViewIcon,
                    tvDescription, tvTitle);
        }
        // Turns the numeric id left in id into its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
