/*
 * Gives typed access to the views of the item_kios_option_template layout. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. bind looks up four
 * children by ID, reuses the root itself as sellItem, and calls the private constructor. A missing
 * child stops bind with a NullPointerException naming that ID's resource.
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
import com.ixranix.bimatri.R;

public final class ItemKiosOptionTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final ConstraintLayout sellItem;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final CustomTextView tvSellNow;

    private ItemKiosOptionTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivMore,
            @NonNull ConstraintLayout sellItem, @NonNull ShimmerFrameLayout sflIcon,
            @NonNull CustomTextView tvSellNow) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.sellItem = sellItem;
        this.sflIcon = sflIcon;
        this.tvSellNow = tvSellNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKiosOptionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and has no
        // container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKiosOptionTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent only supplies layout parameters. The
        // branch below adds the view when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_kios_option_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKiosOptionTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return. Control
        // reaches the throw with id set to the ID that was not found.
        missingId: {
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // sellItem is the root layout itself, so rootView and sellItem reference one object. A
            // root of another type throws ClassCastException here, before sflIcon is looked up.
            ConstraintLayout sellItem = (ConstraintLayout) rootView;

            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            id = R.id.tvSellNow;
            CustomTextView tvSellNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSellNow == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which here matches the field
            // order.
            return new ItemKiosOptionTemplateBinding((ConstraintLayout) rootView, ivImage, ivMore,
                    sellItem, sflIcon, tvSellNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
