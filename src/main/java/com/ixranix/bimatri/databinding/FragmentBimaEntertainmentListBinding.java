/*
 * Binds the fifteen required views of the fragment_bima_entertainment_list layout to final fields,
 * with a ConstraintLayout as root. The inflate overloads inflate the layout and pass its root to
 * bind, which is also the entry point for a view that is already inflated. bind looks up each view
 * by id in constructor-parameter order and stops at the first absent one, reporting its resource
 * name in a NullPointerException. Otherwise it builds the holder, and getRoot then returns the
 * root view.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;

public final class FragmentBimaEntertainmentListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMoreMessage;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final AppCompatImageView ivLayoutType;

    @NonNull
    public final LinearLayout llViewType;

    @NonNull
    public final CustomRecyclerView rvPackList;

    @NonNull
    public final ShimmerFrameLayout sflBanner;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final ShapeableImageView sivBanner;

    @NonNull
    public final TabLayout tlChildCategory;

    @NonNull
    public final CustomTextView tvMessage;

    /**
     * tvMessageLine, tvMessageLine1 and view are typed as plain View, so bind accepts any widget
     * with those ids and callers get only base View methods on them.
     */
    @NonNull
    public final View tvMessageLine;

    @NonNull
    public final View tvMessageLine1;

    @NonNull
    public final CustomTextView tvPackages;

    @NonNull
    public final CustomTextView tvView;

    @NonNull
    public final View view;

    /**
     * Stores all sixteen references as given; no argument is checked, so only holders obtained
     * through bind are sure to have every field set.
     */
    public FragmentBimaEntertainmentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMoreMessage, @NonNull ConstraintLayout clStatus,
            @NonNull AppCompatImageView ivLayoutType, @NonNull LinearLayout llViewType,
            @NonNull CustomRecyclerView rvPackList, @NonNull ShimmerFrameLayout sflBanner,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull ShapeableImageView sivBanner,
            @NonNull TabLayout tlChildCategory, @NonNull CustomTextView tvMessage, @NonNull View tvMessageLine,
            @NonNull View tvMessageLine1, @NonNull CustomTextView tvPackages, @NonNull CustomTextView tvView,
            @NonNull View view) {
        this.rootView = rootView;
        this.clMoreMessage = clMoreMessage;
        this.clStatus = clStatus;
        this.ivLayoutType = ivLayoutType;
        this.llViewType = llViewType;
        this.rvPackList = rvPackList;
        this.sflBanner = sflBanner;
        this.shimmerView = shimmerView;
        this.sivBanner = sivBanner;
        this.tlChildCategory = tlChildCategory;
        this.tvMessage = tvMessage;
        this.tvMessageLine = tvMessageLine;
        this.tvMessageLine1 = tvMessageLine1;
        this.tvPackages = tvPackages;
        this.tvView = tvView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBimaEntertainmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBimaEntertainmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation; adding to it
        // is done separately below, so attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_bima_entertainment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBimaEntertainmentListBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that, after a break out of the labelled block, the
        // error message can name the view that failed.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor's parameters; the first one that
            // returns null ends the search, and the views after it are not looked up.
            id = R.id.clMoreMessage;
            ConstraintLayout clMoreMessage = ViewBindings.findChildViewById(rootView, id);
            if (clMoreMessage == null) {
                break missingId;
            }

            id = R.id.clStatus;
            ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
            if (clStatus == null) {
                break missingId;
            }

            id = R.id.ivLayoutType;
            // findChildViewById casts its result to the declared type, so a view that has the
            // right id but a different class fails at this assignment with a ClassCastException
            // instead of the missing-view message.
            AppCompatImageView ivLayoutType = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutType == null) {
                break missingId;
            }

            id = R.id.llViewType;
            LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
            if (llViewType == null) {
                break missingId;
            }

            id = R.id.rvPackList;
            CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
            if (rvPackList == null) {
                break missingId;
            }

            // sflBanner and shimmerView share one type, so swapping their ids in the layout would
            // still bind without error and silently give each field the other view.
            id = R.id.sflBanner;
            ShimmerFrameLayout sflBanner = ViewBindings.findChildViewById(rootView, id);
            if (sflBanner == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.sivBanner;
            ShapeableImageView sivBanner = ViewBindings.findChildViewById(rootView, id);
            if (sivBanner == null) {
                break missingId;
            }

            id = R.id.tlChildCategory;
            TabLayout tlChildCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlChildCategory == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvMessageLine;
            View tvMessageLine = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageLine == null) {
                break missingId;
            }

            id = R.id.tvMessageLine1;
            View tvMessageLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageLine1 == null) {
                break missingId;
            }

            id = R.id.tvPackages;
            CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
            if (tvPackages == null) {
                break missingId;
            }

            id = R.id.tvView;
            CustomTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level element must be that
            // class or this line throws a ClassCastException.
            return new FragmentBimaEntertainmentListBinding((ConstraintLayout) rootView, clMoreMessage, clStatus,
                    ivLayoutType, llViewType, rvPackList, sflBanner, shimmerView, sivBanner, tlChildCategory,
                    tvMessage, tvMessageLine, tvMessageLine1, tvPackages, tvView, view);
        }
        // Example: with every view present except tvPackages, id is still R.id.tvPackages here, so
        // the exception message ends with a package:id/tvPackages style resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
