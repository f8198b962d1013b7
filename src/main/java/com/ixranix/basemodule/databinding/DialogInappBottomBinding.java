/*
 * Ties the bottom-dialog layout to typed fields. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up seven required children by id and returns a holder whose
 * fields never change. A missing child stops bind with a NullPointerException naming the absent
 * resource, so the layout and this class must list the same ids. Callers read the views through
 * the public final fields, and getRoot returns the scroll container that must be the layout's top
 * view.
 */
package com.ixranix.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.basemodule.R;

public final class DialogInappBottomBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CustomButton btnNegative;

    @NonNull
    public final CustomButton btnPositive;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private, so instances come only from bind after every child lookup has returned non-null.
     */
    private DialogInappBottomBinding(@NonNull NestedScrollView rootView, @NonNull CustomButton btnNegative,
            @NonNull CustomButton btnPositive, @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
            @NonNull ImageView ivIcon, @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.frameLayout = frameLayout;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInappBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInappBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here, even when attaching, keeps the returned view as the layout root;
        // inflating with true would return the parent instead, and bind would search the wrong
        // tree.
        View root = inflater.inflate(R.layout.dialog_inapp_bottom, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInappBottomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The success path returns from inside this block, so reaching its end always means a
        // lookup failed and id still holds that failing resource.
        missingId: {
            id = R.id.btnNegative;
            CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a NestedScrollView.
            return new DialogInappBottomBinding((NestedScrollView) rootView, btnNegative, btnPositive, frameLayout,
                    ivClose, ivIcon, tvMessage, tvTitle);
        }
        // Turns the numeric id into its package:id/entry name, for example ending in id/tvTitle,
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
