/*
 * Binds the row_kios_trans_history_list layout: a root ConstraintLayout, an image, a shimmer
 * container and four text views. The root is also published as clKios, so clKios and rootView
 * refer to one object. Either inflate overload ends in bind, which casts the root and then
 * resolves the remaining six children by id in order. If a child is absent, bind stops and throws
 * a NullPointerException naming that child's resource. A constructed instance therefore always has
 * all eight fields non-null.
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

public final class RowKiosTransHistoryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, not a child found by lookup; bind fills both from the one cast.
     */
    @NonNull
    public final ConstraintLayout clKios;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvDateTime;

    @NonNull
    public final CustomTextView tvDescription;

    @NonNull
    public final CustomTextView tvType;

    /**
     * Private and reached only from bind after all six lookups succeed; it stores the arguments
     * without further checks.
     */
    private RowKiosTransHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clKios, @NonNull AppCompatImageView ivImage,
            @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvAmount,
            @NonNull CustomTextView tvDateTime, @NonNull CustomTextView tvDescription,
            @NonNull CustomTextView tvType) {
        this.rootView = rootView;
        this.clKios = clKios;
        this.ivImage = ivImage;
        this.sflIcon = sflIcon;
        this.tvAmount = tvAmount;
        this.tvDateTime = tvDateTime;
        this.tvDescription = tvDescription;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowKiosTransHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false), which leaves the row detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowKiosTransHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the row, not parent; attaching
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.row_kios_trans_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowKiosTransHistoryListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The root cast comes first and does not touch id, so a root of the wrong type ends in
        // ClassCastException, not the missing-id message. After that, each lookup sets id before
        // searching, so a break leaves it naming the first absent child.
        missingId: {
            ConstraintLayout clKios = (ConstraintLayout) rootView;

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.sflIcon;
            ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
            if (sflIcon == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            CustomTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            CustomTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvType;
            CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // By this point ivImage, sflIcon, tvAmount, tvDateTime, tvDescription and tvType are
            // all non-null. rootView is passed twice, once as the root and once as clKios.
            return new RowKiosTransHistoryListBinding((ConstraintLayout) rootView, clKios, ivImage,
                    sflIcon, tvAmount, tvDateTime, tvDescription, tvType);
        }
        // Only reached via a break, when id holds a valid id from one of the six lookups, so
        // getResourceName can resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
