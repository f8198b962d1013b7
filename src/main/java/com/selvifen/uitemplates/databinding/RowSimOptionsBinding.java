/*
 * Inflates the row_sim_options layout, or wraps a view already inflated from it, and finds seven
 * required child views by id. It holds them, along with the root ConstraintLayout, as final
 * fields. Both inflate overloads pass the new view to bind. bind looks up each child in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The fields
 * are set only in the constructor and never reassigned, so a holder keeps the same views for its
 * whole life.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class RowSimOptionsBinding implements ViewBinding {

    /**
     * The view that getRoot returns; it is the same object that was passed to bind, so the
     * layout's root has to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ShimmerFrameLayout sflIcon;

    @NonNull
    public final SwitchCompat switchButtonChangeTheme;

    @NonNull
    public final CustomTextView tvStatus;

    @NonNull
    public final CustomTextView tvTitle;

    @NonNull
    public final View vLine;

    public RowSimOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraint,
            @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sflIcon,
            @NonNull SwitchCompat switchButtonChangeTheme, @NonNull CustomTextView tvStatus,
            @NonNull CustomTextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.constraint = constraint;
        this.ivIcon = ivIcon;
        this.sflIcon = sflIcon;
        this.switchButtonChangeTheme = switchButtonChangeTheme;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSimOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the row gets no layout params from a parent and is left
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSimOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with false even when attaching is requested, then added by hand, so
        // root stays the row itself rather than the parent. That keeps the cast in bind valid.
        // attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.row_sim_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSimOptionsBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the one that was not found.
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing only the earliest in
            // this order (constraint first, vLine last) is reported.
            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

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

            id = R.id.switchButtonChangeTheme;
            SwitchCompat switchButtonChangeTheme = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonChangeTheme == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new RowSimOptionsBinding((ConstraintLayout) rootView, constraint, ivIcon, sflIcon,
                    switchButtonChangeTheme, tvStatus, tvTitle, vLine);
        }
        // Turns the numeric id into its resource name in package:type/entry form, for example one
        // ending in id/tvStatus, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
