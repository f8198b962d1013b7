/*
 * Wraps the item_other_help_template layout, whose root is a FrameLayout holding an image view and
 * a shimmer container. inflate builds the tree and passes the root to bind, which finds ivImage
 * and then shimmerViewIcon by ID. If either is not found, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemOtherHelpTemplateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ShimmerFrameLayout shimmerViewIcon;

    private ItemOtherHelpTemplateBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull ShimmerFrameLayout shimmerViewIcon) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.shimmerViewIcon = shimmerViewIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done manually below so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.item_other_help_template, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherHelpTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // Searched only once ivImage was found, so when both are absent the message names
            // ivImage.
            id = R.id.shimmerViewIcon;
            ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // FrameLayout.
            return new ItemOtherHelpTemplateBinding((FrameLayout) rootView, ivImage,
                    shimmerViewIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
