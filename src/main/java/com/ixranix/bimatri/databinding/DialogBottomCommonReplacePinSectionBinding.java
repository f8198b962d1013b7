/*
 * Wraps the dialog_bottom_common_replace_pin_section layout in an object holding typed references
 * to its NestedScrollView root and ten child views: a confirm button, a frame, a close icon, a pin
 * info row, two pin radio buttons and four texts. Either inflate builds the view tree and passes
 * it to bind, and bind can also be used on a tree inflated elsewhere. bind looks up each child in
 * a fixed order and throws at the first one missing, so a returned binding never holds a null
 * field. Every reference is final and stays tied to the one tree it was found in.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogBottomCommonReplacePinSectionBinding implements ViewBinding {

    /**
     * Root of the layout; bind casts the view it receives to this type, so a layout whose root is
     * another class fails with a ClassCastException before any field is set.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CustomMaterialButton btnPositive;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llPinInfo;

    /**
     * rbPin1 and rbPin2 are separate required IDs, so the layout must declare both under the root
     * or bind throws.
     */
    @NonNull
    public final CustomRadioButton rbPin1;

    @NonNull
    public final CustomRadioButton rbPin2;

    @NonNull
    public final CustomTextView tvChoosePinTitle;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvMessage2;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Private, so instances come only from bind, after every argument has already been checked for
     * null.
     */
    private DialogBottomCommonReplacePinSectionBinding(@NonNull NestedScrollView rootView,
                                                       @NonNull CustomMaterialButton btnPositive, @NonNull FrameLayout frameLayout,
                                                       @NonNull ImageView ivClose, @NonNull LinearLayout llPinInfo,
                                                       @NonNull CustomRadioButton rbPin1, @NonNull CustomRadioButton rbPin2,
                                                       @NonNull CustomTextView tvChoosePinTitle, @NonNull CustomTextView tvMessage,
                                                       @NonNull CustomTextView tvMessage2, @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.frameLayout = frameLayout;
        this.ivClose = ivClose;
        this.llPinInfo = llPinInfo;
        this.rbPin1 = rbPin1;
        this.rbPin2 = rbPin2;
        this.tvChoosePinTitle = tvChoosePinTitle;
        this.tvMessage = tvMessage;
        this.tvMessage2 = tvMessage2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same view that bind received, not a copy or a wrapper.
        return rootView;
    }

    @NonNull
    public static DialogBottomCommonReplacePinSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"Convert2Diamond"})

    public static DialogBottomCommonReplacePinSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent
    ) {
        // Passes the parent but always with attach set to false, so the parent can still supply
        // layout params; had attach been true here, inflate would return the parent instead of the
        // layout root and the cast in bind would fail.
        View rootView = inflater.inflate(R.layout.dialog_bottom_common_replace_pin_section, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @SuppressWarnings({"Generated$Null"})
    public static DialogBottomCommonReplacePinSectionBinding bind(@NonNull View $$rootView) {
        // Holds the ID of the step in progress, so after a break it still names the view that was
        // not found.
        int view;
        // A null lookup breaks out of this block to the throw below, skipping the return. Lookups
        // run in the listed order, so only the first missing ID is reported: with tvMessage
        // absent, btnPositive through tvChoosePinTitle pass, view is left at R.id.tvMessage, and
        // the error names that ID.
        View_MissingId: {
            view = R.id.btnPositive;
            // findChildViewById searches beneath the root, not the root itself, and returns null
            // when the ID is absent; the inferred type must match the XML element, or the
            // assignment throws ClassCastException.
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
            view = R.id.llPinInfo;
            LinearLayout llPinInfo = ViewBindings.findChildViewById($$rootView, view);
            if (llPinInfo == null) {
                break View_MissingId;
            }
            view = R.id.rbPin1;
            CustomRadioButton rbPin1 = ViewBindings.findChildViewById($$rootView, view);
            if (rbPin1 == null) {
                break View_MissingId;
            }
            view = R.id.rbPin2;
            CustomRadioButton rbPin2 = ViewBindings.findChildViewById($$rootView, view);
            if (rbPin2 == null) {
                break View_MissingId;
            }
            view = R.id.tvChoosePinTitle;
            CustomTextView tvChoosePinTitle = ViewBindings.findChildViewById($$rootView, view);
            if (tvChoosePinTitle == null) {
                break View_MissingId;
            }
            view = R.id.tvMessage;
            CustomTextView tvMessage = ViewBindings.findChildViewById($$rootView, view);
            if (tvMessage == null) {
                break View_MissingId;
            }
            view = R.id.tvMessage2;
            CustomTextView tvMessage2 = ViewBindings.findChildViewById($$rootView, view);
            if (tvMessage2 == null) {
                break View_MissingId;
            }
            view = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById($$rootView, view);
            if (tvTitle == null) {
                break View_MissingId;
            }

            // Reached only when all ten lookups returned a view.
            return new DialogBottomCommonReplacePinSectionBinding((NestedScrollView)$$rootView, btnPositive, frameLayout,
                    ivClose, llPinInfo, rbPin1, rbPin2, tvChoosePinTitle, tvMessage, tvMessage2,
                    tvTitle);
        }
        // getResourceName yields the full name in the form package:id/entry, so the message ends
        // in something like id/tvTitle rather than a bare number.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat($$rootView.getResources().getResourceName(view)));
        throw e;
    }
}
