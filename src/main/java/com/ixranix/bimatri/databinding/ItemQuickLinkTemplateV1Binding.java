/*
 * Binds the item_quick_link_template_v1 layout: one call resolves each required child view once,
 * and the class keeps them as final typed fields. The inflate overloads inflate the layout and
 * then hand the root to bind. bind searches for the children in a set order and stops at the first
 * missing one, throwing a NullPointerException that carries that view's resource name. An instance
 * exists only if every lookup succeeded.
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

public final class ItemQuickLinkTemplateV1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind uses the root view here, so cvRow and rootView refer to one object.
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

    private ItemQuickLinkTemplateV1Binding(@NonNull ConstraintLayout rootView,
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
     * Uses a null parent and no attachment, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static ItemQuickLinkTemplateV1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuickLinkTemplateV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. Supplying parent only lets it build
        // matching layout params, and the explicit addView below does the attaching.
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.item_quick_link_template_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuickLinkTemplateV1Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a single error exit. Every lookup writes its ID to id first,
        // so the code after the block knows which view was absent.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here
            // with ClassCastException.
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

            // rootView goes in twice, once as the root and once as cvRow.
            return new ItemQuickLinkTemplateV1Binding((ConstraintLayout) rootView, cvRow,
                    flPinContainer, flQuick, ivIcon, ivPin, sflIcon, tvTitle);
        }
        // getResourceName turns an ID into a readable name, for example
        // com.ixranix.bimatri:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
