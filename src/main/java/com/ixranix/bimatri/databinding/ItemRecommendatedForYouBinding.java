/*
 * Binds the item_recommendated_for_you layout by resolving its seven named children once and
 * keeping them, with the root, as final typed fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the children in a set order and throws a
 * NullPointerException naming the first ID it cannot find. The root is cast to ConstraintLayout
 * only after every child has been found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemRecommendatedForYouBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A descendant found by the ID constraintLayout, separate from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout13;

    @NonNull
    public final ConstraintLayout gridItem;

    @NonNull
    public final AppCompatImageView ivMore;

    @NonNull
    public final CustomTextView tvPrice;

    @NonNull
    public final CustomTextView tvProductName;

    @NonNull
    public final CustomTextView tvRecommendedTitle;

    private ItemRecommendatedForYouBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout13, @NonNull ConstraintLayout gridItem,
            @NonNull AppCompatImageView ivMore, @NonNull CustomTextView tvPrice,
            @NonNull CustomTextView tvProductName,
            @NonNull CustomTextView tvRecommendedTitle) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayout13 = constraintLayout13;
        this.gridItem = gridItem;
        this.ivMore = ivMore;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvRecommendedTitle = tvRecommendedTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent layout params and is not attached.
     */
    @NonNull
    public static ItemRecommendatedForYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendatedForYouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that attachment is decided only by the addView below, while parent
        // still supplies layout params. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_recommendated_for_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendatedForYouBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break from this block leaves the ID of the view
        // that was absent.
        missingId: {
            // When several views are missing, only the first in this order is reported:
            // constraintLayout, constraintLayout13, gridItem, ivMore, tvPrice, tvProductName,
            // tvRecommendedTitle.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout13;
            ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout13 == null) {
                break missingId;
            }

            id = R.id.gridItem;
            ConstraintLayout gridItem = ViewBindings.findChildViewById(rootView, id);
            if (gridItem == null) {
                break missingId;
            }

            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            CustomTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvRecommendedTitle;
            CustomTextView tvRecommendedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendedTitle == null) {
                break missingId;
            }

            // The root cast comes last, so a root of the wrong type throws ClassCastException only
            // after all seven children have been found.
            return new ItemRecommendatedForYouBinding((ConstraintLayout) rootView, constraintLayout,
                    constraintLayout13, gridItem, ivMore, tvPrice, tvProductName,
                    tvRecommendedTitle);
        }
        // For example, if gridItem is missing, the message ends with
        // com.ixranix.bimatri:id/gridItem.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
