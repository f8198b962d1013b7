/*
 * Binds the inflated contextual template layout to final typed fields for its search area, prompt
 * animation, recycler list, shimmer placeholders, note card and texts. Both inflate overloads load
 * the same layout resource and pass its root to bind. bind looks up fifteen children by ID in a
 * fixed order, stops at the first absent one and throws a NullPointerException that names it. Only
 * bind calls the private constructor, and getRoot returns the root it was given.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * The type Contextual template binding.
 */
public final class ContextualTemplateBinding implements ViewBinding {
    /**
     * The top-level view, cast to ConstraintLayout by bind. Unlike in the postpaid binding, no
     * other field points at this same view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The Cl semantic search. */
    @NonNull
    public final ConstraintLayout clSemanticSearch;
    /** The Cl semantic text icon. */
    @NonNull
    public final ConstraintLayout clSemanticTextIcon;
    /** The Constraint. */
    @NonNull
    public final ConstraintLayout constraint;
    /** The Fl pay per use. */
    @NonNull
    public final FrameLayout flPayPerUse;
    /** The Iv promo. */
    @NonNull
    public final AppCompatImageView ivPromo;
    /** The Iv search. */
    @NonNull
    public final AppCompatImageView ivSearch;
    /** The Lav prompt gif. */
    @NonNull
    public final LottieAnimationView lavPromptGif;
    /** The Mc ec note. */
    @NonNull
    public final MaterialCardView mcEcNote;
    /** The Rv contextual. */
    @NonNull
    public final DCRecyclerView rvContextual;
    /** The Shimmer view. */
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    /** The Shimmer view semantic. */
    @NonNull
    public final ShimmerFrameLayout shimmerViewSemantic;
    /** The Tv ec description. */
    @NonNull
    public final CustomTextView tvEcDescription;
    /** The Tv ec tittle. */
    @NonNull
    public final CustomTextView tvEcTittle;
    /** The Tv prompt. */
    @NonNull
    public final CustomTextView tvPrompt;
    /** The Tv title. */
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private, so bind is the only way to get an instance. The constructor stores references
     * unchecked and relies on bind having rejected every null lookup first.
     */
    private ContextualTemplateBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout clSemanticSearch,
                                      @NonNull ConstraintLayout clSemanticTextIcon,
                                      @NonNull ConstraintLayout constraint,
                                      @NonNull FrameLayout flPayPerUse,
                                      @NonNull AppCompatImageView ivPromo,
                                      @NonNull AppCompatImageView ivSearch,
                                      @NonNull LottieAnimationView lavPromptGif,
                                      @NonNull MaterialCardView mcEcNote,
                                      @NonNull DCRecyclerView rvContextual,
                                      @NonNull ShimmerFrameLayout shimmerView,
                                      @NonNull ShimmerFrameLayout shimmerViewSemantic,
                                      @NonNull CustomTextView tvEcDescription,
                                      @NonNull CustomTextView tvEcTittle,
                                      @NonNull CustomTextView tvPrompt,
                                      @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.clSemanticSearch = clSemanticSearch;
        this.clSemanticTextIcon = clSemanticTextIcon;
        this.constraint = constraint;
        this.flPayPerUse = flPayPerUse;
        this.ivPromo = ivPromo;
        this.ivSearch = ivSearch;
        this.lavPromptGif = lavPromptGif;
        this.mcEcNote = mcEcNote;
        this.rvContextual = rvContextual;
        this.shimmerView = shimmerView;
        this.shimmerViewSemantic = shimmerViewSemantic;
        this.tvEcDescription = tvEcDescription;
        this.tvEcTittle = tvEcTittle;
        this.tvPrompt = tvPrompt;
        this.tvTitle = tvTitle;
    }

    /**
     * Satisfies ViewBinding with a return type narrowed to ConstraintLayout, which matches the
     * cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate contextual template binding.
     *
     * @param inflater the inflater
     * @return the contextual template binding
     */
    @NonNull
    public static ContextualTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout_ attributes on the root element are not applied.
        // The caller attaches the view and sets its params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate contextual template binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the contextual template binding
     */
    @NonNull
    public static ContextualTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds LayoutParams suited to the parent without attaching the
        // view. The result is always the layout root, which bind needs.
        View root = inflater.inflate(R.layout.contextual_template, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws while the root already sits in
        // parent.
        return bind(root);
    }

    /**
     * Bind contextual template binding.
     *
     * @param rootView the root view
     * @return the contextual template binding
     */
    @NonNull
    public static ContextualTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends the block and is reported below.
        int id;
        // id carries the last attempted ID out of the labeled block when a lookup breaks. The
        // label and the later String share a name but live in separate namespaces.
        missingId:
        {
            // The order of these lookups decides which view is reported. If clSemanticSearch and
            // tvPrompt are both absent, only clSemanticSearch is named.
            id = R.id.clSemanticSearch;
            ConstraintLayout clSemanticSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSemanticSearch == null) {
                break missingId;
            }

            id = R.id.clSemanticTextIcon;
            ConstraintLayout clSemanticTextIcon = ViewBindings.findChildViewById(rootView, id);
            if (clSemanticTextIcon == null) {
                break missingId;
            }

            // The child whose ID is constraint is a separate view found below the root, not the
            // root itself.
            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.flPayPerUse;
            FrameLayout flPayPerUse = ViewBindings.findChildViewById(rootView, id);
            if (flPayPerUse == null) {
                break missingId;
            }

            id = R.id.ivPromo;
            AppCompatImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
            if (ivPromo == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            // The generic result is cast to LottieAnimationView at assignment, so a view with this
            // ID but another class throws ClassCastException rather than the missing-view error.
            id = R.id.lavPromptGif;
            LottieAnimationView lavPromptGif = ViewBindings.findChildViewById(rootView, id);
            if (lavPromptGif == null) {
                break missingId;
            }

            id = R.id.mcEcNote;
            MaterialCardView mcEcNote = ViewBindings.findChildViewById(rootView, id);
            if (mcEcNote == null) {
                break missingId;
            }

            // DCRecyclerView is matched by ID like any other child. This step does nothing beyond
            // the type cast.
            id = R.id.rvContextual;
            DCRecyclerView rvContextual = ViewBindings.findChildViewById(rootView, id);
            if (rvContextual == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.shimmerViewSemantic;
            ShimmerFrameLayout shimmerViewSemantic = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewSemantic == null) {
                break missingId;
            }

            id = R.id.tvEcDescription;
            CustomTextView tvEcDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvEcDescription == null) {
                break missingId;
            }

            id = R.id.tvEcTittle;
            CustomTextView tvEcTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvEcTittle == null) {
                break missingId;
            }

            id = R.id.tvPrompt;
            CustomTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvPrompt == null) {
                break missingId;
            }

            // tvTitle is checked last, so it is named only when the fourteen earlier lookups
            // succeeded.
            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null. The only cast left is
            // rootView to ConstraintLayout, which throws ClassCastException for any other root
            // type.
            return new ContextualTemplateBinding((ConstraintLayout) rootView, clSemanticSearch,
                    clSemanticTextIcon, constraint, flPayPerUse, ivPromo, ivSearch, lavPromptGif,
                    mcEcNote, rvContextual, shimmerView, shimmerViewSemantic, tvEcDescription,
                    tvEcTittle, tvPrompt, tvTitle);
        }
        // Reached only through a break, so id is the ID that failed. getResourceName gives a
        // package:type/entry name; for example, a missing rvContextual yields a name ending in
        // id/rvContextual.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException whose message is the fixed prefix followed by
        // that full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
