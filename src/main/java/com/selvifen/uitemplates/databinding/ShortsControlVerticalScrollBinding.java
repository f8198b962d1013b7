/*
 * Binds the shorts_control_vertical_scroll layout, whose ConstraintLayout root must contain a
 * ViewPager2 with id vpData. Either inflate overload creates the view and hands it to bind. bind
 * looks up vpData and either builds the holder or throws with the missing id's resource name.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.uitemplates.R;

public final class ShortsControlVerticalScrollBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 vpData;

    public ShortsControlVerticalScrollBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShortsControlVerticalScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the pager layout has no parent layout
        // params until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortsControlVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps root as the layout itself, which the
        // cast in bind relies on. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.shorts_control_vertical_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortsControlVerticalScrollBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the one that was not found.
        int id;
        missingId: {
            // This is the only lookup, so a failure here always reports vpData.
            id = R.id.vpData;
            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ShortsControlVerticalScrollBinding((ConstraintLayout) rootView, vpData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
