/*
 * Binds the view tree of the contextual_badge_template layout: a root ConstraintLayout and three
 * required children held in final fields. Both inflate methods end in bind, which can also be
 * called on an existing tree. bind looks each child up by id and constructs the instance only when
 * all three are found; otherwise it throws, so a built instance never holds a null view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class ContextualBadgeTemplateBinding implements ViewBinding {
    /**
     * Same object handed to bind, which casts it, so the layout's top element must be a
     * ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout hslScroll;

    @NonNull
    public final LinearLayout llBadgeView;

    @NonNull
    public final CustomTabLayout tabLayout;

    public ContextualBadgeTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout hslScroll, @NonNull LinearLayout llBadgeView,
            @NonNull CustomTabLayout tabLayout) {
        this.rootView = rootView;
        this.hslScroll = hslScroll;
        this.llBadgeView = llBadgeView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextualBadgeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextualBadgeTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. The addView below
        // does the attaching and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.contextual_badge_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextualBadgeTemplateBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing; id then names it.
        int id;
        missingId: {
            id = R.id.hslScroll;
            LinearLayout hslScroll = ViewBindings.findChildViewById(rootView, id);
            if (hslScroll == null) {
                break missingId;
            }

            id = R.id.llBadgeView;
            LinearLayout llBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (llBadgeView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ContextualBadgeTemplateBinding((ConstraintLayout) rootView, hslScroll,
                    llBadgeView, tabLayout);
        }
        // Turns the first missing id into its full resource name, in package:type/entry form, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
