/*
 * Binds the views of the fragment_flash_feature layout, whose root is a NestedScrollView, to three
 * typed child fields. Both inflate overloads delegate to bind, which finds each child in order. It
 * builds the object only when all three children are present and otherwise throws with the name of
 * the first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentFlashFeatureBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to NestedScrollView, and it is returned as is by
     * getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView ivFlashRedeem;

    @NonNull
    public final CustomTextView tvFlashExpire;

    @NonNull
    public final CustomTextView tvFlashRedeem;

    private FragmentFlashFeatureBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView ivFlashRedeem, @NonNull CustomTextView tvFlashExpire,
            @NonNull CustomTextView tvFlashRedeem) {
        this.rootView = rootView;
        this.ivFlashRedeem = ivFlashRedeem;
        this.tvFlashExpire = tvFlashExpire;
        this.tvFlashRedeem = tvFlashRedeem;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlashFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the return value the layout root rather than the parent. The parent,
        // when given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_flash_feature, parent, false);
        // Needs a non-null parent; otherwise addView throws a NullPointerException.
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashFeatureBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one breaks out with its id.
        int id;
        missingId: {
            // If both tvFlashExpire and tvFlashRedeem are absent, the tvFlashExpire check breaks
            // first, so only its name appears in the message.
            id = R.id.ivFlashRedeem;
            AppCompatImageView ivFlashRedeem = ViewBindings.findChildViewById(rootView, id);
            if (ivFlashRedeem == null) {
                break missingId;
            }

            id = R.id.tvFlashExpire;
            CustomTextView tvFlashExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashExpire == null) {
                break missingId;
            }

            id = R.id.tvFlashRedeem;
            CustomTextView tvFlashRedeem = ViewBindings.findChildViewById(rootView, id);
            if (tvFlashRedeem == null) {
                break missingId;
            }

            // The cast comes last, so a root that is not a NestedScrollView fails with a
            // ClassCastException only after all three children have been found.
            return new FragmentFlashFeatureBinding((NestedScrollView) rootView, ivFlashRedeem,
                    tvFlashExpire, tvFlashRedeem);
        }
        // id still holds the lookup that failed, and its resource name has the package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
