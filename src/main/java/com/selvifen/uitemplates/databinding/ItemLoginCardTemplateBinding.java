/*
 * Binds the item_login_card_template layout to typed fields. inflate creates the view tree and
 * bind looks up five children by ID in field order, then stores them with the root cast to
 * MaterialCardView. Lookup stops at the first child not found, and the thrown NullPointerException
 * names that child's resource, so a layout edit that drops or renames one of these IDs fails here
 * rather than leaving a null field. Once built, every field is non-null and final.
 */
package com.selvifen.uitemplates.databinding;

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
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemLoginCardTemplateBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView2;

    @NonNull
    public final ConstraintLayout clLogin;

    @NonNull
    public final AppCompatImageView ivLoginCard;

    @NonNull
    public final CustomTextView ivLoginTitle;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private ItemLoginCardTemplateBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView appCompatImageView2, @NonNull ConstraintLayout clLogin,
            @NonNull AppCompatImageView ivLoginCard, @NonNull CustomTextView ivLoginTitle,
            @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.appCompatImageView2 = appCompatImageView2;
        this.clLogin = clLogin;
        this.ivLoginCard = ivLoginCard;
        this.ivLoginTitle = ivLoginTitle;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoginCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params, and the caller must add the root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoginCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so the returned view is the layout root, which bind
        // needs; the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_login_card_template, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoginCardTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // Each lookup overwrites id first, so a break leaves id holding exactly the ID that
            // was searched for and not found.
            id = R.id.appCompatImageView2;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 == null) {
                break missingId;
            }

            id = R.id.clLogin;
            ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
            if (clLogin == null) {
                break missingId;
            }

            id = R.id.ivLoginCard;
            AppCompatImageView ivLoginCard = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginCard == null) {
                break missingId;
            }

            id = R.id.ivLoginTitle;
            // The view found under this ID must be a CustomTextView; another view type fails with
            // ClassCastException at this assignment, not with the missing-view exception.
            CustomTextView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginTitle == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a MaterialCardView, or
            // ClassCastException is thrown.
            return new ItemLoginCardTemplateBinding((MaterialCardView) rootView, appCompatImageView2,
                    clLogin, ivLoginCard, ivLoginTitle, shimmerView);
        }
        // Resolves the failing numeric id into its resource name so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
