/*
 * Binds the item_mission_floating_template layout, whose root is also exposed as rlLayout,
 * together with a close icon, an image and a shimmer layout found by ID. The inflate overloads
 * inflate detached, attach on request, and pass the root to bind. bind fills the fields in order
 * or throws NullPointerException naming the first child not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemMissionFloatingTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the platform ImageView, so an AppCompatImageView child with this ID also fits,
     * since it extends ImageView.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ConstraintLayout rlLayout;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    private ItemMissionFloatingTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull AppCompatImageView ivImage,
            @NonNull ConstraintLayout rlLayout, @NonNull ShimmerFrameLayout sflIcon) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.rlLayout = rlLayout;
        this.sflIcon = sflIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissionFloatingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMissionFloatingTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. The branch below attaches when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mission_floating_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissionFloatingTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // rlLayout is the root itself, so it needs no lookup. A root that is not a
            // ConstraintLayout throws ClassCastException here, after ivClose and ivImage were
            // found.
            ConstraintLayout rlLayout = (ConstraintLayout) rootView;

            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            // rootView and rlLayout receive the same object.
            return new ItemMissionFloatingTemplateBinding((ConstraintLayout) rootView, ivClose,
                    ivImage, rlLayout, sflIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id holds the last ID tried, for example R.id.sflIcon when only that child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
