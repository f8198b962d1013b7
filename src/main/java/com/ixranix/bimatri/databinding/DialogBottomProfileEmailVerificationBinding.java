/*
 * Binds the dialog_bottom_profile_email_verification layout to an object with typed references to
 * its NestedScrollView root and eight children: two buttons, two frames, a close icon, an icon
 * image, a message and a title. The inflate overloads create the tree and pass it to bind, which
 * checks each ID in order and throws at the first one missing. A returned binding therefore has
 * every field set, and all its references belong to the one tree bind was given.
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
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogBottomProfileEmailVerificationBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CustomButton btnNegative;

    /**
     * Unlike some other dialogs, both action buttons here are CustomButton, so the XML must use
     * that class for btnPositive as well.
     */
    @NonNull
    public final CustomButton btnPositive;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * frameLayout and frameLayout2 are two distinct required IDs; removing or renaming either in
     * the layout makes bind throw.
     */
    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private; bind is the only caller, and it passes the views in the same order it finds them.
     */
    private DialogBottomProfileEmailVerificationBinding(@NonNull NestedScrollView rootView,
                                                        @NonNull CustomButton btnNegative,
                                                        @NonNull CustomButton btnPositive,
                                                        @NonNull FrameLayout frameLayout,
                                                        @NonNull FrameLayout frameLayout2, @NonNull ImageView ivClose,
                                                        @NonNull ImageView ivIcon,
                                                        @NonNull CustomTextView tvMessage, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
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
    public static DialogBottomProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for adding the
        // returned root to a container or dialog.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"Convert2Diamond"})

    public static DialogBottomProfileEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attach is always false so inflate returns
        // the layout root; attaching, when requested, happens below.
        View rootView = inflater.inflate(R.layout.dialog_bottom_profile_email_verification, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @SuppressWarnings({"Generated$Null"})
    public static DialogBottomProfileEmailVerificationBinding bind(@NonNull View $$rootView) {
        int view;
        // A null lookup breaks out to the throw. With frameLayout2 missing, btnNegative,
        // btnPositive and frameLayout pass, view holds R.id.frameLayout2, and the remaining four
        // lookups are skipped.
        View_MissingId: {
            view = R.id.btnNegative;
            CustomButton btnNegative = ViewBindings.findChildViewById($$rootView, view);
            if (btnNegative == null) {
                break View_MissingId;
            }
            view = R.id.btnPositive;
            CustomButton btnPositive = ViewBindings.findChildViewById($$rootView, view);
            if (btnPositive == null) {
                break View_MissingId;
            }
            view = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById($$rootView, view);
            if (frameLayout == null) {
                break View_MissingId;
            }
            view = R.id.frameLayout2;
            // Searched beneath the root only; a match on the root view itself would not count.
            FrameLayout frameLayout2 = ViewBindings.findChildViewById($$rootView, view);
            if (frameLayout2 == null) {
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

            // Reached only when all eight lookups succeeded; the cast fails if the layout root is
            // not a NestedScrollView.
            return new DialogBottomProfileEmailVerificationBinding((NestedScrollView)$$rootView, btnNegative,
                    btnPositive, frameLayout, frameLayout2, ivClose, ivIcon, tvMessage, tvTitle);
        }
        // The message uses the full resource name of the ID held in view, so the missing element
        // is named rather than numbered.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat($$rootView.getResources().getResourceName(view)));
        throw e;
    }
}
