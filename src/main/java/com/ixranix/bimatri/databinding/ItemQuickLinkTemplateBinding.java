/*
 * Holds the views of the item_quick_link_template layout as typed final fields, so callers do not
 * look each one up again. Both inflate methods end in bind, and bind also accepts a root that is
 * already inflated. bind finds each child by ID in a fixed order. On the first ID it cannot find,
 * it throws a NullPointerException naming that ID, so any instance it returns has every field set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemQuickLinkTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout cvRow;

    @NonNull
    public final FrameLayout flPinContainer;

    @NonNull
    public final FrameLayout flQuick;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivPin;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final CustomTextView tvTitle;

    private ItemQuickLinkTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvRow, @NonNull FrameLayout flPinContainer,
            @NonNull FrameLayout flQuick, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivPin, @NonNull ShimmerFrameLayout sflIcon,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.cvRow = cvRow;
        this.flPinContainer = flPinContainer;
        this.flQuick = flQuick;
        this.ivIcon = ivIcon;
        this.ivPin = ivPin;
        this.sflIcon = sflIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static ItemQuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickLinkTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView below means layout params are still built from
        // parent while the flag alone decides attachment. When attachToParent is true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.item_quick_link_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickLinkTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup. Breaking out of this block therefore
        // leaves id holding exactly the ID that was not found.
        missingId: {
            // If the layout root is not a ConstraintLayout, this throws ClassCastException instead
            // of the missing-view error.
            ConstraintLayout cvRow = (ConstraintLayout) rootView;

            id = R.id.flPinContainer;
            FrameLayout flPinContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPinContainer == null) {
                break missingId;
            }

            id = R.id.flQuick;
            FrameLayout flQuick = ViewBindings.findChildViewById(rootView, id);
            if (flQuick == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivPin;
            AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemQuickLinkTemplateBinding((ConstraintLayout) rootView, cvRow,
                    flPinContainer, flQuick, ivIcon, ivPin, sflIcon, tvTitle);
        }
        // Converts the numeric ID into its resource name, for example
        // com.ixranix.bimatri:id/flQuick, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
