/*
 * Wraps the dialog_bottom_processing layout: a NestedScrollView root holding a close icon, an icon
 * image, a linear progress indicator, a message and a title. The inflate overloads build the tree
 * and hand it to bind, which finds the five children by ID and either returns a binding with all
 * of them set or throws, naming the first ID it could not find. No button IDs are bound here; the
 * close icon is the only clickable-looking view referenced.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixranix.bimatri.R;

public final class DialogBottomProcessingBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A Material LinearProgressIndicator; the layout must use this exact class for pbProgress or
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearProgressIndicator pbProgress;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvTitle;

    private DialogBottomProcessingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
                                          @NonNull ImageView ivIcon,
                                          @NonNull LinearProgressIndicator pbProgress,
                                          @NonNull CustomTextView tvMessage,
                                          @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.pbProgress = pbProgress;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings({"Convert2Diamond"})
    public static DialogBottomProcessingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when a parent is given, so the returned view is the layout root
        // that bind expects, not the parent.
        View rootView = inflater.inflate(R.layout.dialog_bottom_processing, parent, false);
        // A true attachToParent with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @SuppressWarnings({"Generated$Null"})
    public static DialogBottomProcessingBinding bind(@NonNull View $$rootView) {
        // Keeps the current ID so the throw after the block can name the failed lookup.
        int view;
        // A null lookup breaks to the throw. With pbProgress missing, ivClose and ivIcon pass,
        // view stays at R.id.pbProgress, and tvMessage and tvTitle are not looked up.
        View_MissingId: {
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
            view = R.id.pbProgress;
            LinearProgressIndicator pbProgress = ViewBindings.findChildViewById($$rootView, view);
            if (pbProgress == null) {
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

            // Reached only after all five lookups succeed; the cast requires the layout root to be
            // a NestedScrollView.
            return new DialogBottomProcessingBinding((NestedScrollView)$$rootView, ivClose, ivIcon,
                    pbProgress, tvMessage, tvTitle);
        }
        // The message carries the resource name of the missing ID, so the failing element can be
        // found in the XML.
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat($$rootView
                        .getResources().getResourceName(view)));
        throw e;
    }
}
