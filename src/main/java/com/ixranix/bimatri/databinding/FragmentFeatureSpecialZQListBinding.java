/*
 * Binds the views of the fragment_feature_special_z_q_list layout to typed final fields. The
 * inflate overloads create the layout and hand its root to bind, and bind can also be called on a
 * root that was inflated elsewhere. Seven required children are checked in a fixed order. The
 * binding is built only when all seven exist; otherwise a NullPointerException names the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentFeatureSpecialZQListBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clStatus;

    @NonNull
    public final AppCompatImageView ivLayoutType;

    @NonNull
    public final LinearLayout llViewType;

    @NonNull
    public final CustomRecyclerView rvZqList;

    @NonNull
    public final CustomTextView tvPackages;

    @NonNull
    public final CustomTextView tvView;

    /**
     * Typed as plain View, so any view carrying this id satisfies the lookup without a narrower
     * cast.
     */
    @NonNull
    public final View view;

    private FragmentFeatureSpecialZQListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStatus, @NonNull AppCompatImageView ivLayoutType,
            @NonNull LinearLayout llViewType, @NonNull CustomRecyclerView rvZqList,
            @NonNull CustomTextView tvPackages, @NonNull CustomTextView tvView,
            @NonNull View view) {
        this.rootView = rootView;
        this.clStatus = clStatus;
        this.ivLayoutType = ivLayoutType;
        this.llViewType = llViewType;
        this.rvZqList = rvZqList;
        this.tvPackages = tvPackages;
        this.tvView = tvView;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeatureSpecialZQListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and without
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeatureSpecialZQListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // attachToRoot stays false here so inflate returns the layout root and not the parent.
        // Attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_feature_special_z_q_list, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeatureSpecialZQListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The order matters for the error: if rvZqList and tvView are both missing, the
            // rvZqList lookup breaks first and its name is the one reported.
            id = R.id.clStatus;
            ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
            if (clStatus == null) {
                break missingId;
            }

            id = R.id.ivLayoutType;
            AppCompatImageView ivLayoutType = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutType == null) {
                break missingId;
            }

            id = R.id.llViewType;
            LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
            if (llViewType == null) {
                break missingId;
            }

            id = R.id.rvZqList;
            CustomRecyclerView rvZqList = ViewBindings.findChildViewById(rootView, id);
            if (rvZqList == null) {
                break missingId;
            }

            id = R.id.tvPackages;
            CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
            if (tvPackages == null) {
                break missingId;
            }

            id = R.id.tvView;
            CustomTextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast only after all children are found, so a root of another type raises
            // a ClassCastException here.
            return new FragmentFeatureSpecialZQListBinding((ConstraintLayout) rootView, clStatus,
                    ivLayoutType, llViewType, rvZqList, tvPackages, tvView, view);
        }
        // Here id holds the failed lookup, and getResourceName turns it into a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
