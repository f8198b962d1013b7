/*
 * Binds the item_mfs_template layout, whose root doubles as clRootView, plus a logo image and a
 * title text found by ID. The inflate overloads inflate detached, attach only on request, and pass
 * the root to bind. bind builds the instance or throws NullPointerException naming the first child
 * not found.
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
import com.ixranix.bimatri.R;

public final class ItemMfsTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final CustomTextView tvTitle;

    private ItemMfsTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRootView, @NonNull AppCompatImageView ivLogo,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMfsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMfsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment happens below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mfs_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMfsTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // clRootView is the root view, not a child lookup, so it is never null-checked. A root
            // of another type throws ClassCastException.
            ConstraintLayout clRootView = (ConstraintLayout) rootView;

            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // A null here, after ivLogo was found, leaves id as R.id.tvTitle for the message
            // below.
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and clRootView are the same ConstraintLayout.
            return new ItemMfsTemplateBinding((ConstraintLayout) rootView, clRootView, ivLogo,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
