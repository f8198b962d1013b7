/*
 * Gives typed access to the views of the item_impoin_template layout so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up seven children by ID in a fixed order and builds an instance only when every one is found.
 * The root view itself is the MaterialCardView, so the layout's top element must be that type. All
 * fields are final and set once in the private constructor, so an instance keeps the views it was
 * bound with.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemImpoinTemplateBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind gets it by casting the view it was given, not by a
     * child lookup.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView ivImpoin;

    @NonNull
    public final MaterialCardView materialCardView;

    @NonNull
    public final LinearProgressIndicator progressImPoin;

    @NonNull
    public final CustomTextView tvImPoinAvalible;

    @NonNull
    public final CustomTextView tvImpoinActualPrice;

    @NonNull
    public final CustomTextView tvImpoinPrice;

    @NonNull
    public final CustomTextView tvImpoinTitle;

    /**
     * Private, so the only way to get an instance is through bind, after every child lookup has
     * returned non-null.
     */
    private ItemImpoinTemplateBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView ivImpoin, @NonNull MaterialCardView materialCardView,
            @NonNull LinearProgressIndicator progressImPoin,
            @NonNull CustomTextView tvImPoinAvalible,
            @NonNull CustomTextView tvImpoinActualPrice, @NonNull CustomTextView tvImpoinPrice,
            @NonNull CustomTextView tvImpoinTitle) {
        this.rootView = rootView;
        this.ivImpoin = ivImpoin;
        this.materialCardView = materialCardView;
        this.progressImPoin = progressImPoin;
        this.tvImPoinAvalible = tvImPoinAvalible;
        this.tvImpoinActualPrice = tvImpoinActualPrice;
        this.tvImpoinPrice = tvImpoinPrice;
        this.tvImpoinTitle = tvImpoinTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImpoinTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params generated from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImpoinTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attaching is
        // always left to the next step; with true the inflater would return the parent, and bind
        // would then wrap the wrong view.
        View root = inflater.inflate(R.layout.item_impoin_template, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImpoinTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it still names the view that
            // was not found; for example, if ivImpoin is found but materialCardView is not, the
            // exception names the materialCardView resource and the later five are never searched.
            id = R.id.ivImpoin;
            AppCompatImageView ivImpoin = ViewBindings.findChildViewById(rootView, id);
            if (ivImpoin == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.progressImPoin;
            LinearProgressIndicator progressImPoin = ViewBindings.findChildViewById(rootView, id);
            if (progressImPoin == null) {
                break missingId;
            }

            id = R.id.tvImPoinAvalible;
            CustomTextView tvImPoinAvalible = ViewBindings.findChildViewById(rootView, id);
            if (tvImPoinAvalible == null) {
                break missingId;
            }

            id = R.id.tvImpoinActualPrice;
            CustomTextView tvImpoinActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvImpoinActualPrice == null) {
                break missingId;
            }

            id = R.id.tvImpoinPrice;
            CustomTextView tvImpoinPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvImpoinPrice == null) {
                break missingId;
            }

            id = R.id.tvImpoinTitle;
            CustomTextView tvImpoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvImpoinTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a MaterialCardView.
            return new ItemImpoinTemplateBinding((MaterialCardView) rootView, ivImpoin,
                    materialCardView, progressImPoin, tvImPoinAvalible, tvImpoinActualPrice,
                    tvImpoinPrice, tvImpoinTitle);
        }
        // The block label and this local share a name but live in separate namespaces, so they do
        // not clash; getResourceName turns the numeric id into its package:type/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
