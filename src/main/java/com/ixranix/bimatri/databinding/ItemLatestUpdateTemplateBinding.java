/*
 * Binds the four children of the item_latest_update_template layout to typed fields. Either
 * inflate overload inflates the layout without attaching, adds it to the parent only when asked,
 * and passes the root to bind. bind finds each child by ID in order. The first one absent ends
 * binding with a NullPointerException carrying its resource name. Every field other than rootView
 * comes from a lookup.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemLatestUpdateTemplateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider24;

    @NonNull
    public final RecyclerView rvLatestUpdate;

    @NonNull
    public final CustomTextView tvLatestUpdate;

    @NonNull
    public final CustomTextView tvShowAll;

    private ItemLatestUpdateTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider24, @NonNull RecyclerView rvLatestUpdate,
            @NonNull CustomTextView tvLatestUpdate, @NonNull CustomTextView tvShowAll) {
        this.rootView = rootView;
        this.divider24 = divider24;
        this.rvLatestUpdate = rvLatestUpdate;
        this.tvLatestUpdate = tvLatestUpdate;
        this.tvShowAll = tvShowAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestUpdateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLatestUpdateTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_latest_update_template, parent, false);
        // Adding after inflation keeps the parent's layout parameters on the root. A true
        // attachToParent with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLatestUpdateTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.divider24;
            View divider24 = ViewBindings.findChildViewById(rootView, id);
            if (divider24 == null) {
                break missingId;
            }

            id = R.id.rvLatestUpdate;
            // findChildViewById takes its return type from this assignment. A child with this ID
            // but another view class fails with ClassCastException here rather than yielding null.
            RecyclerView rvLatestUpdate = ViewBindings.findChildViewById(rootView, id);
            if (rvLatestUpdate == null) {
                break missingId;
            }

            id = R.id.tvLatestUpdate;
            CustomTextView tvLatestUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestUpdate == null) {
                break missingId;
            }

            id = R.id.tvShowAll;
            CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only at this point, so a root of another type
            // fails after all four lookups succeed.
            return new ItemLatestUpdateTemplateBinding((ConstraintLayout) rootView, divider24,
                    rvLatestUpdate, tvLatestUpdate, tvShowAll);
        }
        // id holds the ID assigned just before the failing lookup, for example R.id.tvLatestUpdate
        // when that child is absent, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
