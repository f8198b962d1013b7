/*
 * Binds the item_news_template layout to typed fields. inflate creates the view tree with a
 * ConstraintLayout root and passes it to bind, which searches for six children by ID in field
 * order and stops at the first one not found, throwing a NullPointerException that names its
 * resource. When all six are present, they and the root are stored in final fields that keep those
 * views for the life of the instance.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemNewsTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView6;

    @NonNull
    public final AppCompatImageView ivNewsItemBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTextView tvItemNewsTitle;

    @NonNull
    public final CustomTextView tvNewsDate;

    @NonNull
    public final CustomTextView tvNewsItemSource;

    private ItemNewsTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView6, @NonNull AppCompatImageView ivNewsItemBanner,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvItemNewsTitle,
            @NonNull CustomTextView tvNewsDate, @NonNull CustomTextView tvNewsItemSource) {
        this.rootView = rootView;
        this.cardView6 = cardView6;
        this.ivNewsItemBanner = ivNewsItemBanner;
        this.shimmerView = shimmerView;
        this.tvItemNewsTitle = tvItemNewsTitle;
        this.tvNewsDate = tvNewsDate;
        this.tvNewsItemSource = tvNewsItemSource;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached and receives no layout params generated from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root; with true the
        // inflater would return the parent, which bind cannot cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.item_news_template, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewsTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // Each lookup first stores its ID in id, so after a break id holds the ID that was not
            // found; for example, if cardView6 and ivNewsItemBanner are found but shimmerView is
            // not, the message names shimmerView and the three text views are never searched.
            id = R.id.cardView6;
            CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
            if (cardView6 == null) {
                break missingId;
            }

            id = R.id.ivNewsItemBanner;
            AppCompatImageView ivNewsItemBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsItemBanner == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvItemNewsTitle;
            // A view under this ID that is not a CustomTextView fails with ClassCastException at
            // this assignment.
            CustomTextView tvItemNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewsTitle == null) {
                break missingId;
            }

            id = R.id.tvNewsDate;
            CustomTextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDate == null) {
                break missingId;
            }

            id = R.id.tvNewsItemSource;
            CustomTextView tvNewsItemSource = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsItemSource == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemNewsTemplateBinding((ConstraintLayout) rootView, cardView6,
                    ivNewsItemBanner, shimmerView, tvItemNewsTitle, tvNewsDate, tvNewsItemSource);
        }
        // The numeric id is converted to its resource name so the message shows which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
