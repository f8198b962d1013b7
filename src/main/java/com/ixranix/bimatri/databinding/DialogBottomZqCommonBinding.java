/*
 * Wraps the dialog_bottom_zq_common layout in an object holding typed references to its
 * NestedScrollView root and eight children: three buttons, a frame, a close icon, an icon image, a
 * message and a title. Either inflate builds the tree and passes it to bind, which resolves each
 * child by ID in a fixed order. bind either returns a binding with every field non-null or throws
 * at the first missing ID.
 */
package com.ixranix.bimatri.databinding;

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
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogBottomZqCommonBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    /**
     * btnClose is a button separate from the ivClose image, and both IDs are required by bind.
     */
    @NonNull
    public final CustomButton btnClose;

    @NonNull
    public final CustomButton btnNegative;

    @NonNull
    public final CustomMaterialButton btnPositive;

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
     * Private, so a binding can only come from bind after all nine views have been resolved.
     */
    private DialogBottomZqCommonBinding(@NonNull NestedScrollView rootView, @NonNull CustomButton btnClose,
                                        @NonNull CustomButton btnNegative,
                                        @NonNull CustomMaterialButton btnPositive,
                                        @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
                                        @NonNull ImageView ivIcon,
                                        @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.frameLayout = frameLayout;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomZqCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container; the root is not attached anywhere until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"Convert2Diamond"})
    public static DialogBottomZqCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the returned view is the layout root that bind casts; the
        // parent, when given, only supplies layout params.
        View rootView = inflater.inflate(R.layout.dialog_bottom_zq_common, parent, false);
        // Passing true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @SuppressWarnings({"Generated$Null"})
    public static DialogBottomZqCommonBinding bind(@NonNull View $$rootView) {
        int view;
        // A null lookup breaks to the throw below, and the view variable still holds the ID that
        // failed. With btnPositive missing, btnClose and btnNegative pass and the error names
        // R.id.btnPositive.
        View_MissingId: {
            view = R.id.btnClose;
            // btnClose and btnNegative are CustomButton while btnPositive is CustomMaterialButton;
            // each XML element must match its type or the assignment throws ClassCastException.
            CustomButton btnClose = ViewBindings.findChildViewById($$rootView, view);
            if (btnClose == null) {
                break View_MissingId;
            }
            view = R.id.btnNegative;
            CustomButton btnNegative = ViewBindings.findChildViewById($$rootView, view);
            if (btnNegative == null) {
                break View_MissingId;
            }
            view = R.id.btnPositive;
            CustomMaterialButton btnPositive = ViewBindings.findChildViewById($$rootView, view);
            if (btnPositive == null) {
                break View_MissingId;
            }
            view = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById($$rootView, view);
            if (frameLayout == null) {
                break View_MissingId;
            }
            view = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById($$rootView, view);
            if (ivClose == null) {
                break View_MissingId;
            }
            view = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById($$rootView, view);
            if (ivIcon == null) {
                break View_MissingId;
            }
            view = R.id.tvMessage;
            CustomTextView tvMessage = ViewBindings.findChildViewById($$rootView, view);
            if (tvMessage == null) {
                break View_MissingId;
            }
            view = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById($$rootView, view);
            if (tvTitle == null) {
                break View_MissingId;
            }

            // Reached only when all eight lookups succeeded.
            return new DialogBottomZqCommonBinding((NestedScrollView)$$rootView, btnClose, btnNegative,
                    btnPositive, frameLayout, ivClose, ivIcon, tvMessage, tvTitle);
        }
        // The message names the missing ID by its resource name, in the form package:id/entry.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat($$rootView.getResources().getResourceName(view)));
        throw e;
    }
}
