/*
 * Binds the views of the fragment_kios_offers_for_you layout to typed fields, including two
 * included sub-layouts that are held as their own binding objects. Both inflate overloads end in
 * bind. bind looks up thirteen ids in a fixed order, wraps the two include roots with those
 * bindings' bind methods, and builds an instance only when every id is present. A missing id stops
 * the lookup and is reported by resource name in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentKiosOffersForYouBinding implements ViewBinding {
    /**
     * The view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSort;

    @NonNull
    public final View divider37;

    /**
     * A nested binding rather than a view: the toolbar's children are reached through its fields,
     * and its root through its getRoot.
     */
    @NonNull
    public final LayoutToolbarChildFragmentBinding incToolbar;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final LottieAnimationView ivMainBlank;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llViewType;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final CustomRecyclerView rvOfferList;

    /**
     * Also a nested binding, built from the view with id shimmer_view.
     */
    @NonNull
    public final ShimmerLayoutKiosLandingBinding shimmerView;

    @NonNull
    public final CustomTextView tvBannerCount;

    @NonNull
    public final View view;

    /**
     * Private, so only bind creates instances, after all lookups and both nested binds have
     * completed.
     */
    private FragmentKiosOffersForYouBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSort, @NonNull View divider37,
            @NonNull LayoutToolbarChildFragmentBinding incToolbar, @NonNull AppCompatImageView ivGrid,
            @NonNull AppCompatImageView ivList, @NonNull LottieAnimationView ivMainBlank,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llViewType,
            @NonNull NestedScrollView nsv, @NonNull CustomRecyclerView rvOfferList,
            @NonNull ShimmerLayoutKiosLandingBinding shimmerView, @NonNull CustomTextView tvBannerCount,
            @NonNull View view) {
        this.rootView = rootView;
        this.clSort = clSort;
        this.divider37 = divider37;
        this.incToolbar = incToolbar;
        this.ivGrid = ivGrid;
        this.ivList = ivList;
        this.ivMainBlank = ivMainBlank;
        this.llContainer = llContainer;
        this.llViewType = llViewType;
        this.nsv = nsv;
        this.rvOfferList = rvOfferList;
        this.shimmerView = shimmerView;
        this.tvBannerCount = tvBannerCount;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKiosOffersForYouBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKiosOffersForYouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root itself, which bind
        // needs; any attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_kios_offers_for_you, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKiosOffersForYouBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // A failed lookup breaks to the reporting code after this block, with id still holding the
        // id that was not found.
        missingId: {
            id = R.id.clSort;
            ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
            if (clSort == null) {
                break missingId;
            }

            id = R.id.divider37;
            View divider37 = ViewBindings.findChildViewById(rootView, id);
            if (divider37 == null) {
                break missingId;
            }

            id = R.id.incToolbar;
            // Looked up as a plain View because only the nested binding below keeps a typed
            // reference to it.
            View incToolbar = ViewBindings.findChildViewById(rootView, id);
            if (incToolbar == null) {
                break missingId;
            }
            // The nested bind runs at once, before ivGrid is looked up. An exception it throws
            // leaves this method directly, without the missingId report, even when later ids here
            // are also missing.
            LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

            id = R.id.ivGrid;
            AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
            if (ivGrid == null) {
                break missingId;
            }

            id = R.id.ivList;
            AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.ivMainBlank;
            LottieAnimationView ivMainBlank = ViewBindings.findChildViewById(rootView, id);
            if (ivMainBlank == null) {
                break missingId;
            }

            // The lookup uses the layout id ll_container, not the field name, so renaming that id
            // in the layout also requires changing this line.
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.llViewType;
            LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
            if (llViewType == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.rvOfferList;
            CustomRecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
            if (rvOfferList == null) {
                break missingId;
            }

            id = R.id.shimmer_view;
            View shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            // Wraps the included shimmer layout the same way as the toolbar; its own checks run
            // here, before tvBannerCount is looked up.
            ShimmerLayoutKiosLandingBinding binding_shimmerView = ShimmerLayoutKiosLandingBinding.bind(shimmerView);

            id = R.id.tvBannerCount;
            CustomTextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerCount == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view bind received is not a
            // ConstraintLayout.
            return new FragmentKiosOffersForYouBinding((ConstraintLayout) rootView, clSort, divider37,
                    binding_incToolbar, ivGrid, ivList, ivMainBlank, llContainer, llViewType, nsv,
                    rvOfferList, binding_shimmerView, tvBannerCount, view);
        }
        // For example, a missing ll_container is reported by its layout id name, not as
        // llContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
