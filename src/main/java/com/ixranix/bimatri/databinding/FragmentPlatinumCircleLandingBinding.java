/*
 * Binds the fragment_platinum_circle_landing layout to typed references for its root, an included
 * toolbar and five other views. Either inflate overload inflates the layout detached and passes it
 * to bind. bind looks up each id in field order, wraps the included toolbar view in
 * LayoutToolbarChildFragmentBinding, and builds the instance only when every lookup succeeds. The
 * first absent id ends the lookups and becomes a NullPointerException carrying that id's resource
 * name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentPlatinumCircleLandingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final LayoutToolbarChildFragmentBinding incToolbar;

    /**
     * Typed as LottieAnimationView, so the assignment in bind fails with a ClassCastException if
     * the layout puts another view class under this id.
     */
    @NonNull
    public final LottieAnimationView ivMainBlank;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final View viewStatus;

    private FragmentPlatinumCircleLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolbarChildFragmentBinding incToolbar,
            @NonNull LottieAnimationView ivMainBlank, @NonNull LinearLayout llContainer,
            @NonNull NestedScrollView nsv, @NonNull ShimmerFrameLayout shimmerView,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.incToolbar = incToolbar;
        this.ivMainBlank = ivMainBlank;
        this.llContainer = llContainer;
        this.nsv = nsv;
        this.shimmerView = shimmerView;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlatinumCircleLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlatinumCircleLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_platinum_circle_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the two payment bindings, this one does not expose the root under a second field; the
     * root is only cast when the instance is built.
     */
    @NonNull
    public static FragmentPlatinumCircleLandingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        missingId: {
            id = R.id.incToolbar;
            // Found as a plain View first, so an absent include is reported under incToolbar's id
            // before the nested bind runs.
            View incToolbar = ViewBindings.findChildViewById(rootView, id);
            if (incToolbar == null) {
                break missingId;
            }
            // Resolving the toolbar's inner views is left to
            // LayoutToolbarChildFragmentBinding.bind, and whatever it throws passes out of this
            // method unchanged.
            LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

            id = R.id.ivMainBlank;
            LottieAnimationView ivMainBlank = ViewBindings.findChildViewById(rootView, id);
            if (ivMainBlank == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            return new FragmentPlatinumCircleLandingBinding((ConstraintLayout) rootView,
                    binding_incToolbar, ivMainBlank, llContainer, nsv, shimmerView, viewStatus);
        }
        // If only shimmerView is absent, every earlier lookup succeeded and id was last set to
        // R.id.shimmerView, so that is the name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
