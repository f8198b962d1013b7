/*
 * Gives typed access to the views of the fragment_dynamic_module_download layout. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up twelve child views by id in a
 * fixed order and builds an instance only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it could not find. An instance holds nothing but these
 * final view references, and getRoot returns the top-level ConstraintLayout.
 */
package com.selvifen.appdynamicmodules.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.appdynamicmodules.R;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentDynamicModuleDownloadBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts whatever view it is given to ConstraintLayout, so the
     * layout's root must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Each field below holds the descendant whose id matches its name; bind rejects a null for any
     * of them, so every field is set on any instance.
     */
    @NonNull
    public final CustomMaterialButton actionButton;
    @NonNull
    public final ConstraintLayout clBanner;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final LottieAnimationView ivImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout toolbarView;
    @NonNull
    public final CustomTextView tvHeaderTitle;
    @NonNull
    public final CustomTextView tvLoadingPercentage;
    @NonNull
    public final CustomTextView tvTitle;

    private FragmentDynamicModuleDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull CustomMaterialButton actionButton, @NonNull ConstraintLayout clBanner, @NonNull AppCompatImageView imgBack, @NonNull LottieAnimationView ivImage, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressLoading, @NonNull ShimmerFrameLayout shimmerView, @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarView, @NonNull CustomTextView tvHeaderTitle, @NonNull CustomTextView tvLoadingPercentage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clBanner = clBanner;
        this.imgBack = imgBack;
        this.ivImage = ivImage;
        this.progressBar = progressBar;
        this.progressLoading = progressLoading;
        this.shimmerView = shimmerView;
        this.toolbar = toolbar;
        this.toolbarView = toolbarView;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLoadingPercentage = tvLoadingPercentage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDynamicModuleDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any container and
        // the root is not attached; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDynamicModuleDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is asked for: the parent only
        // supplies matching layout parameters. The explicit addView below does the attaching, so
        // bind receives the layout's own root rather than the parent that inflate would otherwise
        // return.
        View root = inflater.inflate(R.layout.fragment_dynamic_module_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches the descendants of root, so the same lookups work whether or not root was
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentDynamicModuleDownloadBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one returns null and the nested ifs fall
        // through, id names that view. Example: if actionButton through toolbarView are found but
        // tvHeaderTitle is not, id stays at R.id.tvHeaderTitle and the exception message ends with
        // that resource's name.
        int id = R.id.actionButton;
        CustomMaterialButton actionButton = (CustomMaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.clBanner;
            ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBanner != null) {
                id = R.id.imgBack;
                AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.ivImage;
                    LottieAnimationView ivImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (ivImage != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = R.id.progressLoading;
                            ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (progressLoading != null) {
                                id = R.id.shimmerView;
                                ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (shimmerView != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = R.id.toolbarView;
                                        ConstraintLayout toolbarView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (toolbarView != null) {
                                            id = R.id.tvHeaderTitle;
                                            CustomTextView tvHeaderTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvHeaderTitle != null) {
                                                id = R.id.tvLoadingPercentage;
                                                CustomTextView tvLoadingPercentage = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvLoadingPercentage != null) {
                                                    id = R.id.tvTitle;
                                                    CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTitle != null) {
                                                        // Reached only after all twelve lookups succeed; the
                                                        // cast throws ClassCastException if the given root
                                                        // is not a ConstraintLayout.
                                                        return new FragmentDynamicModuleDownloadBinding((ConstraintLayout) rootView, actionButton, clBanner, imgBack, ivImage, progressBar, progressLoading, shimmerView, toolbar, toolbarView, tvHeaderTitle, tvLoadingPercentage, tvTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, such as one ending in
        // :id/tvTitle, so the message names the view; it throws Resources.NotFoundException for an
        // id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
