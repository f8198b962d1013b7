/*
 * Gives typed access to the views of the fragment_active_voucher_bima_list layout, keeping one
 * final field per required view. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the recycler and the shimmer container by id, then either returns a filled
 * holder or throws naming the first view it could not find. getRoot returns the root, which bind
 * requires to be a ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentActiveVoucherBimaListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomRecyclerView rvActiveVoucher;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Stores the given references as they are, with no null checks, so a caller that skips bind
     * must supply all three views itself.
     */
    public FragmentActiveVoucherBimaListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomRecyclerView rvActiveVoucher, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.rvActiveVoucher = rvActiveVoucher;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActiveVoucherBimaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActiveVoucherBimaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout's root attributes can be resolved against it;
        // attaching is done by hand below, so a true flag with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_active_voucher_bima_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActiveVoucherBimaListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvActiveVoucher;
            CustomRecyclerView rvActiveVoucher = ViewBindings.findChildViewById(rootView, id);
            if (rvActiveVoucher == null) {
                break missingId;
            }

            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            return new FragmentActiveVoucherBimaListBinding((ConstraintLayout) rootView, rvActiveVoucher,
                    shimmerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
