/*
 * Wraps an inflated fragment_partner_content_more layout, whose top element is a NestedScrollView,
 * and exposes typed references to three of its child views: a LinearLayout container, a
 * RecyclerView and a ShimmerFrameLayout. Both inflate overloads lead into bind, which looks up
 * each child by id in a fixed order and builds the object only when all three exist. The fields
 * are final and set once in the private constructor, so a binding always holds the views of a
 * single inflation.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentPartnerContentMoreBinding implements ViewBinding {

    /**
     * This is the object the layout was inflated into, and getRoot returns it; bind casts it, so
     * the layout's top element must be a NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    private FragmentPartnerContentMoreBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout llContainer, @NonNull RecyclerView rvCategory,
            @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.rvCategory = rvCategory;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPartnerContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a standalone view: with no parent, no container LayoutParams are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPartnerContentMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root rather than the
        // parent, so bind always receives the layout root; when attaching is requested, the root
        // is added to the parent afterwards.
        View root = inflater.inflate(R.layout.fragment_partner_content_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPartnerContentMoreBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The id variable is reassigned before each lookup, so when a break leaves the block it
        // holds the id of the first view not found; for example, with llContainer present and
        // rvCategory absent, the message names rvCategory and shimmerView is never looked up.
        missingId: {
            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rvCategory;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            return new FragmentPartnerContentMoreBinding((NestedScrollView) rootView, llContainer,
                    rvCategory, shimmerView);
        }
        // Turns the numeric id into its resource name, of the form package:id/entry, so the
        // exception names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
