/*
 * Wraps the item_lifestyle_category_template layout: inflate builds the view tree and hands its
 * root to bind, which finds imageView1 and then textView1 by ID and stores them with the root cast
 * to LinearLayout. A missing child stops binding with a NullPointerException naming that child's
 * resource.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class ItemLifestyleCategoryTemplateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final CustomTextView textView1;

    private ItemLifestyleCategoryTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imageView1, @NonNull CustomTextView textView1) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLifestyleCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached, with no layout params derived from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLifestyleCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always receives the layout root;
        // passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_lifestyle_category_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLifestyleCategoryTemplateBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        missingId: {
            id = R.id.imageView1;
            AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // Searched only after imageView1 was found, so if both views are absent the exception
            // names imageView1.
            id = R.id.textView1;
            CustomTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the bound view is not a LinearLayout.
            return new ItemLifestyleCategoryTemplateBinding((LinearLayout) rootView, imageView1,
                    textView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
