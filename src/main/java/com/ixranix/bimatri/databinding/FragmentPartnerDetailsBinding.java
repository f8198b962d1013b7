/*
 * Binds the fragment_partner_details layout, whose root is a NestedScrollView, to typed references
 * for its LinearLayout container and its ShimmerFrameLayout. Callers go through inflate or bind,
 * and bind either returns a binding with both children found or throws, so no field is ever null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentPartnerDetailsBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private FragmentPartnerDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llContainer, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false so the call returns the layout root itself,
        // which bind needs; attaching, when requested, happens after inflation.
        View root = inflater.inflate(R.layout.fragment_partner_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartnerDetailsBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The lookups run llContainer first, then shimmerView, and the first one that is missing
        // ends the search; a layout lacking both reports only llContainer.
        missingId: {
            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            // If the layout's top element is not a NestedScrollView, this cast throws
            // ClassCastException instead of the missing-view exception.
            return new FragmentPartnerDetailsBinding((NestedScrollView) rootView, llContainer,
                    shimmerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
