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

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The type Contextual satspam activation template binding.
 */
public final class ContextualSatspamActivationTemplateBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** The Btn active sat spam. */
    @NonNull
    public final CustomMaterialButton btnActiveSatSpam;
    /** The Cl anti spam. */
    @NonNull
    public final ConstraintLayout clAntiSpam;
    /** The Iv icon. */
    @NonNull
    public final AppCompatImageView ivIcon;
    /** The Ll sat spam. */
    @NonNull
    public final LinearLayout llSatSpam;
    /** The Sfl icon. */
    @NonNull
    public final ShimmerFrameLayout sflIcon;
    /** The Tv title. */
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Only bind calls this, after every view has been null-checked, so no field is ever null.
     */
    private ContextualSatspamActivationTemplateBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull CustomMaterialButton btnActiveSatSpam,
                                                       @NonNull ConstraintLayout clAntiSpam,
                                                       @NonNull AppCompatImageView ivIcon,
                                                       @NonNull LinearLayout llSatSpam,
                                                       @NonNull ShimmerFrameLayout sflIcon,
                                                       @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnActiveSatSpam = btnActiveSatSpam;
        this.clAntiSpam = clAntiSpam;
        this.ivIcon = ivIcon;
        this.llSatSpam = llSatSpam;
        this.sflIcon = sflIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate contextual satspam activation template binding.
     *
     * @param inflater the inflater
     * @return the contextual satspam activation template binding
     */
    @NonNull
    public static ContextualSatspamActivationTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate contextual satspam activation template binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attach to parent
     * @return the contextual satspam activation template binding
     */
    @NonNull
    public static ContextualSatspamActivationTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params for that parent type and still returns
        // the inflated root, not parent.
        View root = inflater.inflate(R.layout.contextual_satspam_activation_template, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind contextual satspam activation template binding.
     *
     * @param rootView the root view
     * @return the contextual satspam activation template binding
     */
    @NonNull
    public static ContextualSatspamActivationTemplateBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one ends the block and is reported below.
        int id;
        // A failed lookup jumps past the return to the throw below, with id naming the first
        // missing view in lookup order.
        missingId:
        {
            id = R.id.btnActiveSatSpam;
            // Searches only below rootView. A view with this id but another class throws
            // ClassCastException instead of returning null.
            CustomMaterialButton btnActiveSatSpam = ViewBindings.findChildViewById(rootView, id);
            if (btnActiveSatSpam == null) {
                break missingId;
            }

            id = R.id.clAntiSpam;
            ConstraintLayout clAntiSpam = ViewBindings.findChildViewById(rootView, id);
            if (clAntiSpam == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llSatSpam;
            LinearLayout llSatSpam = ViewBindings.findChildViewById(rootView, id);
            if (llSatSpam == null) {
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

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ContextualSatspamActivationTemplateBinding((ConstraintLayout) rootView,
                    btnActiveSatSpam, clAntiSpam, ivIcon, llSatSpam, sflIcon, tvTitle);
        }
        // Uses the full resource name of the failing id so the exception message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
