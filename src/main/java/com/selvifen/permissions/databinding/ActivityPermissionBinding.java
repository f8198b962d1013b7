/*
 * Wraps the views of the activity_permission layout so they can be used without repeated lookups.
 * inflate creates the layout and hands its root to bind, which finds the button, frame layout,
 * image switcher and three text switchers by id and stores them in final fields. If any of those
 * is absent, bind throws a NullPointerException naming the missing id, so a binding exists only
 * when all six views were found.
 */
package com.selvifen.permissions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.permissions.R;

public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * Root of the layout; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnAllowPermission;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageSwitcher imgSwitcher;

    @NonNull
    public final TextSwitcher tsPermissionContent;

    @NonNull
    public final TextSwitcher tsPermissionCount;

    @NonNull
    public final TextSwitcher tsPermissionName;

    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CustomButton btnAllowPermission,
                                      @NonNull FrameLayout frameLayout, @NonNull ImageSwitcher imgSwitcher,
                                      @NonNull TextSwitcher tsPermissionContent, @NonNull TextSwitcher tsPermissionCount,
                                      @NonNull TextSwitcher tsPermissionName) {
        this.rootView = rootView;
        this.btnAllowPermission = btnAllowPermission;
        this.frameLayout = frameLayout;
        this.imgSwitcher = imgSwitcher;
        this.tsPermissionContent = tsPermissionContent;
        this.tsPermissionCount = tsPermissionCount;
        this.tsPermissionName = tsPermissionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards so that bind receives the layout's
        // root and not the parent; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in the order listed, and a failed lookup breaks out of this block with
        // id still holding the id being searched, so the code after the block can report exactly
        // which view is missing.
        missingId: {
            id = R.id.btnAllowPermission;
            CustomButton btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
            if (btnAllowPermission == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imgSwitcher;
            ImageSwitcher imgSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitcher == null) {
                break missingId;
            }

            id = R.id.tsPermissionContent;
            TextSwitcher tsPermissionContent = ViewBindings.findChildViewById(rootView, id);
            if (tsPermissionContent == null) {
                break missingId;
            }

            id = R.id.tsPermissionCount;
            TextSwitcher tsPermissionCount = ViewBindings.findChildViewById(rootView, id);
            if (tsPermissionCount == null) {
                break missingId;
            }

            id = R.id.tsPermissionName;
            TextSwitcher tsPermissionName = ViewBindings.findChildViewById(rootView, id);
            if (tsPermissionName == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even when all six views exist.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
                    frameLayout, imgSwitcher, tsPermissionContent, tsPermissionCount,
                    tsPermissionName);
        }
        // getResourceName gives the full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
