/*
 * Binds the item_missing_bil_payment_template layout, whose root is a ConstraintLayout. inflate
 * builds the view tree and passes its root to bind, which finds five children in a fixed order: an
 * image, an icon, a shimmer container and two text views. The first child not found ends the
 * search and raises a NullPointerException naming its resource; otherwise all five are stored with
 * the root in final fields through the private constructor.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMissingBilPaymentTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final CustomTextView tvPaymentDesc;

    @NonNull
    public final CustomTextView tvPaymentTitle;

    private ItemMissingBilPaymentTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView4, @NonNull ShapeableImageView ivIcon,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvPaymentDesc,
            @NonNull CustomTextView tvPaymentTitle) {
        this.rootView = rootView;
        this.appCompatImageView4 = appCompatImageView4;
        this.ivIcon = ivIcon;
        this.shimmerView = shimmerView;
        this.tvPaymentDesc = tvPaymentDesc;
        this.tvPaymentTitle = tvPaymentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMissingBilPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMissingBilPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so it can build the root's layout params;
        // attachment is done by hand so the view bound below is the layout root, not the parent.
        View root = inflater.inflate(R.layout.item_missing_bil_payment_template, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMissingBilPaymentTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // Because id is set before every lookup, a break leaves it naming the view just
            // searched; if only shimmerView were absent, the message would name shimmerView, as
            // the two earlier lookups succeeded.
            id = R.id.appCompatImageView4;
            AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView4 == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            // A view with this ID of another type fails here with ClassCastException instead of
            // the missing-view exception.
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvPaymentDesc;
            CustomTextView tvPaymentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentDesc == null) {
                break missingId;
            }

            id = R.id.tvPaymentTitle;
            CustomTextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTitle == null) {
                break missingId;
            }

            // All five lookups succeeded; the root cast throws ClassCastException if the layout's
            // top element is not a ConstraintLayout.
            return new ItemMissingBilPaymentTemplateBinding((ConstraintLayout) rootView,
                    appCompatImageView4, ivIcon, shimmerView, tvPaymentDesc, tvPaymentTitle);
        }
        // getResourceName converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
