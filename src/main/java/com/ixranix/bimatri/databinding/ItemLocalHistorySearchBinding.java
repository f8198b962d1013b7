/*
 * Maps the item_local_history_search layout onto typed fields: the root, two image views, a text
 * view and a plain view. inflate always inflates detached, attaches by hand when requested, and
 * defers to bind. bind treats the root itself as clSearchFeature and looks up the other four
 * children by ID. The first child not found aborts with a NullPointerException naming its ID.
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
import com.ixranix.bimatri.R;

public final class ItemLocalHistorySearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearchFeature;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivStart;

    @NonNull
    public final CustomTextView tvKeyword;

    /**
     * Declared as plain View, so callers need a cast for anything beyond View methods.
     */
    @NonNull
    public final View view;

    private ItemLocalHistorySearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSearchFeature, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivStart, @NonNull CustomTextView tvKeyword,
            @NonNull View view) {
        this.rootView = rootView;
        this.clSearchFeature = clSearchFeature;
        this.ivClose = ivClose;
        this.ivStart = ivStart;
        this.tvKeyword = tvKeyword;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only for layout parameters and adding below keeps attachment under
        // attachToParent. That flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_local_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalHistorySearchBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // clSearchFeature is the root itself, cast before any lookup. A root that is not a
            // ConstraintLayout throws ClassCastException before any missing-child check, and this
            // field gets no null test.
            ConstraintLayout clSearchFeature = (ConstraintLayout) rootView;

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivStart;
            AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.tvKeyword;
            CustomTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            id = R.id.view;
            // Any view class fits this plain View variable, so this lookup fails only when no
            // child has the ID.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView and clSearchFeature receive the same object.
            return new ItemLocalHistorySearchBinding((ConstraintLayout) rootView, clSearchFeature,
                    ivClose, ivStart, tvKeyword, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // id names the lookup that broke out, for example R.id.ivStart if only that child is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
