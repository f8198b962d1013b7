/*
 * Binds the dialog_bottom_common_tokenisation layout to an object with typed references to its
 * NestedScrollView root and seven children: a negative and a positive button, a frame, a close
 * icon, an icon image, a message and a title. The inflate overloads create the tree and pass it to
 * bind, which resolves every child by ID in a fixed order. If any child is missing, bind throws
 * and no binding is built, so callers can use every field without null checks.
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

public final class DialogBottomCommonTokenisationBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    /**
     * The two action buttons are different classes, so the XML elements behind btnNegative and
     * btnPositive must keep these exact types or bind fails with a ClassCastException.
     */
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
     * Private; bind is the only caller and passes views it has already found.
     */
    private DialogBottomCommonTokenisationBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull CustomButton btnNegative,
                                                  @NonNull CustomMaterialButton btnPositive,
                                                  @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose,
                                                  @NonNull ImageView ivIcon, @NonNull CustomTextView tvMessage,
                                                  @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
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
    public static DialogBottomCommonTokenisationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container; the caller attaches the returned root
        // itself, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"Convert2Diamond"})

    public static DialogBottomCommonTokenisationBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so that inflate returns the layout root itself, which bind then
        // casts to NestedScrollView; the parent is passed only so that layout params can be
        // resolved.
        View rootView = inflater.inflate(R.layout.dialog_bottom_common_tokenisation, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @SuppressWarnings({"Generated$Null"})
    public static DialogBottomCommonTokenisationBinding bind(@NonNull View $$rootView) {
        // Updated before each lookup so that the throw after the block reports whichever ID
        // failed.
        int view;
        // Each failed lookup breaks here. If, say, ivIcon is missing, btnNegative through ivClose
        // have already passed, view holds R.id.ivIcon, and tvMessage and tvTitle are never looked
        // up.
        View_MissingId: {
            view = R.id.btnNegative;
            // The result is null when no view with this ID exists below the root.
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

            // Reached only when all seven children were found.
            return new DialogBottomCommonTokenisationBinding((NestedScrollView)$$rootView, btnNegative, btnPositive,
                    frameLayout, ivClose, ivIcon, tvMessage, tvTitle);
        }
        // The exception message holds the resource name of the missing ID, not its integer value.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat($$rootView.getResources().getResourceName(view)));
        throw e;
    }
}
