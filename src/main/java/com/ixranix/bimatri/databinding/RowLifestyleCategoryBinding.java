/*
 * Binds the row_lifestyle_category layout: a root ConstraintLayout, an icon image, a shimmer
 * container and a title text view. The root is also exposed as cvRow, so both fields hold the same
 * object. The inflate overloads inflate without attaching, optionally add the row to a parent, and
 * then call bind. bind casts the root and resolves the three children by id in order. It throws a
 * NullPointerException with the resource name of the first child it cannot find, so a returned
 * binding has every field set.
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

public final class RowLifestyleCategoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, obtained by casting the root rather than by searching for an id.
     */
    @NonNull
    public final ConstraintLayout cvRow;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Reached only through bind, once ivIcon, sflIcon and tvTitle are all non-null; it stores them
     * without checks.
     */
    private RowLifestyleCategoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cvRow, @NonNull AppCompatImageView ivIcon,
            @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.cvRow = cvRow;
        this.ivIcon = ivIcon;
        this.sflIcon = sflIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLifestyleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLifestyleCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.row_lifestyle_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowLifestyleCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup and does not set id, so a root of the wrong type
            // fails with ClassCastException instead of the missing-view message.
            ConstraintLayout cvRow = (ConstraintLayout) rootView;

            // From here id tracks the current lookup; if ivIcon is found but sflIcon is not, id is
            // R.id.sflIcon at the break and tvTitle is never searched.
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            // All three children were found; rootView fills both the root and cvRow parameters.
            return new RowLifestyleCategoryBinding((ConstraintLayout) rootView, cvRow, ivIcon,
                    sflIcon, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
