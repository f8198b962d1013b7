/*
 * Binds the view tree of the control_contextual layout, whose root is a LinearLayout, and exposes
 * nine views besides the root in final fields. Both inflate overloads end in bind. bind looks up
 * eight of the views by id, stops at the first missing one and throws with its name, and takes the
 * ninth, llMain, from the root itself. A built instance therefore has no null fields, and rootView
 * and llMain refer to the same view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ControlContextualBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clType1;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivArrow1;

    @NonNull
    public final LinearLayout llAction;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final CustomTextView tvActionTitle;

    @NonNull
    public final CustomTextView tvTittle;

    /**
     * Argument order must match bind's call. Several pairs share a type, such as ivArrow and
     * ivArrow1, so a swap compiles unnoticed.
     */
    public ControlContextualBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull ConstraintLayout clType1, @NonNull AppCompatImageView ivArrow,
            @NonNull AppCompatImageView ivArrow1, @NonNull LinearLayout llAction,
            @NonNull LinearLayout llMain, @NonNull LinearLayout llView,
            @NonNull CustomTextView tvActionTitle, @NonNull CustomTextView tvTittle) {
        this.rootView = rootView;
        this.cl = cl;
        this.clType1 = clType1;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.llAction = llAction;
        this.llMain = llMain;
        this.llView = llView;
        this.tvActionTitle = tvActionTitle;
        this.tvTittle = tvTittle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlContextualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlContextualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is left to the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.control_contextual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlContextualBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            // Lookups run in field order and the first miss ends the block, so the error names
            // only that one id.
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.clType1;
            ConstraintLayout clType1 = ViewBindings.findChildViewById(rootView, id);
            if (clType1 == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivArrow1;
            AppCompatImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow1 == null) {
                break missingId;
            }

            id = R.id.llAction;
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            // findChildViewById searches below the given view, not the view itself, so the root is
            // cast instead of looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before the remaining checks run.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.llView;
            LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
            if (llView == null) {
                break missingId;
            }

            id = R.id.tvActionTitle;
            CustomTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActionTitle == null) {
                break missingId;
            }

            id = R.id.tvTittle;
            CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ControlContextualBinding((LinearLayout) rootView, cl, clType1, ivArrow,
                    ivArrow1, llAction, llMain, llView, tvActionTitle, tvTittle);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing view
        // by its resource name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
