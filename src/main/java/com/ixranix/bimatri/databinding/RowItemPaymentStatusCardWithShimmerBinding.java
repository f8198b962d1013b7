/*
 * Wraps the inflated row_item_payment_status_card_with_shimmer layout in an object that holds
 * typed references to its root ConstraintLayout and eight named child views. Callers either go
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * view straight to bind. bind resolves every child by id before the private constructor runs, so
 * an instance never exists with a missing view. A layout that lacks any of them fails with a
 * NullPointerException naming the first absent id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class RowItemPaymentStatusCardWithShimmerBinding implements ViewBinding {
    /**
     * The exact view that bind received, cast to ConstraintLayout; getRoot hands out this same
     * reference.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View divider;

    @NonNull
    public final ShimmerFrameLayout sflView1;

    @NonNull
    public final ShimmerFrameLayout sflView2;

    @NonNull
    public final ShimmerFrameLayout sflView3;

    @NonNull
    public final CustomTextView tvKey;

    @NonNull
    public final CustomTextView tvSubTitle;

    @NonNull
    public final CustomTextView tvValue;

    /**
     * Private, so the only way to build an instance is through bind, after every lookup has
     * succeeded. It stores the references as given and checks nothing itself.
     */
    private RowItemPaymentStatusCardWithShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull View divider, @NonNull ShimmerFrameLayout sflView1,
            @NonNull ShimmerFrameLayout sflView2, @NonNull ShimmerFrameLayout sflView3,
            @NonNull CustomTextView tvKey, @NonNull CustomTextView tvSubTitle,
            @NonNull CustomTextView tvValue) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.divider = divider;
        this.sflView1 = sflView1;
        this.sflView2 = sflView2;
        this.sflView3 = sflView3;
        this.tvKey = tvKey;
        this.tvSubTitle = tvSubTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowItemPaymentStatusCardWithShimmerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout attributes have no container to build
        // LayoutParams against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowItemPaymentStatusCardWithShimmerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than the parent, and any attaching is done by hand. A null parent is allowed only
        // when attachToParent is false, because addView is called on parent otherwise.
        View root = inflater.inflate(R.layout.row_item_payment_status_card_with_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowItemPaymentStatusCardWithShimmerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so on any break the variable still names the
        // view that was not found. For example, if barrier is found but divider is not, id equals
        // R.id.divider when control leaves the block.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.sflView1;
            ShimmerFrameLayout sflView1 = ViewBindings.findChildViewById(rootView, id);
            if (sflView1 == null) {
                break missingId;
            }

            id = R.id.sflView2;
            ShimmerFrameLayout sflView2 = ViewBindings.findChildViewById(rootView, id);
            if (sflView2 == null) {
                break missingId;
            }

            id = R.id.sflView3;
            ShimmerFrameLayout sflView3 = ViewBindings.findChildViewById(rootView, id);
            if (sflView3 == null) {
                break missingId;
            }

            id = R.id.tvKey;
            CustomTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            CustomTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            CustomTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new RowItemPaymentStatusCardWithShimmerBinding((ConstraintLayout) rootView, barrier, divider,
                    sflView1, sflView2, sflView3, tvKey, tvSubTitle, tvValue);
        }
        // getResourceName gives the full package:type/entry name, so in the example above the
        // message ends with the resource name of divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
