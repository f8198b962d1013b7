/*
 * Binds the row_kios_trans_history_list_v1 layout and exposes its root ConstraintLayout, an inner
 * image container, a guideline, an image, a shimmer container, four text views and a plain view.
 * The root is also exposed as clKios. Both inflate paths pass the inflated root to bind, which
 * looks up nine children by id and casts the root for clKios between the first and second lookups.
 * Any absent child stops binding with a NullPointerException carrying its resource name. Only a
 * fully resolved set reaches the private constructor, so every field of a returned binding is
 * non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowKiosTransHistoryListV1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A descendant found by id, unlike clKios, which is the root itself.
     */
    @NonNull
    public final ConstraintLayout clImage;

    /**
     * Same object as rootView; bind obtains it by casting the root, not by an id search.
     */
    @NonNull
    public final ConstraintLayout clKios;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvTransName;

    @NonNull
    public final CustomTextView tvTransactionDate;

    @NonNull
    public final CustomTextView tvTransactionType;

    /**
     * A child whose layout id is literally view, typed only as View.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, after clImage, guideline, ivImage, sflIcon, the four text views and
     * view have all been found.
     */
    private RowKiosTransHistoryListV1Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clKios,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivImage,
            @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvAmount,
            @NonNull CustomTextView tvTransName, @NonNull CustomTextView tvTransactionDate,
            @NonNull CustomTextView tvTransactionType, @NonNull View view) {
        this.rootView = rootView;
        this.clImage = clImage;
        this.clKios = clKios;
        this.guideline = guideline;
        this.ivImage = ivImage;
        this.sflIcon = sflIcon;
        this.tvAmount = tvAmount;
        this.tvTransName = tvTransName;
        this.tvTransactionDate = tvTransactionDate;
        this.tvTransactionType = tvTransactionType;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowKiosTransHistoryListV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent is used and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowKiosTransHistoryListV1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the row root that bind expects. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.row_kios_trans_history_list_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowKiosTransHistoryListV1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow field order, and id is set before each one, so a break leaves it naming
        // the missing child. For example, if clImage and guideline exist but ivImage does not, the
        // message names ivImage.
        missingId: {
            id = R.id.clImage;
            ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
            if (clImage == null) {
                break missingId;
            }

            // This cast sits between lookups and leaves id unchanged. A root that is not a
            // ConstraintLayout throws ClassCastException here, after clImage has already been
            // found.
            ConstraintLayout clKios = (ConstraintLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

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

            id = R.id.tvTransName;
            CustomTextView tvTransName = ViewBindings.findChildViewById(rootView, id);
            if (tvTransName == null) {
                break missingId;
            }

            id = R.id.tvTransactionDate;
            CustomTextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionDate == null) {
                break missingId;
            }

            id = R.id.tvTransactionType;
            CustomTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionType == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // All nine lookups succeeded; rootView is passed twice, as the root and as clKios.
            return new RowKiosTransHistoryListV1Binding((ConstraintLayout) rootView, clImage,
                    clKios, guideline, ivImage, sflIcon, tvAmount, tvTransName, tvTransactionDate,
                    tvTransactionType, view);
        }
        // Resolves the id of the first missing child, left in id by the break, to its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
