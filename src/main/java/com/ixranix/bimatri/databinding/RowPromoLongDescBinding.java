/*
 * Binds the row_promo_long_desc layout. inflate builds the view tree, and bind checks for four
 * children by ID, in the order ivDot, rlDot, tvBullet, tvDesc. The root ConstraintLayout is cast
 * rather than looked up and stored as both rootView and llDesc. The first missing child aborts
 * bind with a NullPointerException naming that view's resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * View binding for row_promo_long_desc. llDesc is the root view itself.
 */
public final class RowPromoLongDescBinding implements ViewBinding {

    /**
     * Returned by getRoot and shared with llDesc.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final AppCompatImageView ivDot;
    /**
     * Holds the same object as rootView, because bind passes root for both.
     */
    @NonNull public final ConstraintLayout    llDesc;
    @NonNull public final RelativeLayout      rlDot;
    @NonNull public final CustomTextView      tvBullet;
    @NonNull public final CustomTextView      tvDesc;

    /**
     * Private, so instances exist only after bind has found all four children.
     */
    private RowPromoLongDescBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivDot,
                                    @NonNull ConstraintLayout   llDesc,
                                    @NonNull RelativeLayout     rlDot,
                                    @NonNull CustomTextView     tvBullet,
                                    @NonNull CustomTextView     tvDesc) {
        this.rootView = rootView;
        this.ivDot    = ivDot;
        this.llDesc   = llDesc;
        this.rlDot    = rlDot;
        this.tvBullet = tvBullet;
        this.tvDesc   = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static RowPromoLongDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPromoLongDescBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is a separate step, so the call returns
        // the row's root for bind.
        View root = inflater.inflate(R.layout.row_promo_long_desc, parent, false);
        // Calling with attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPromoLongDescBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the final throw reports the view that was being
        // searched for.
        int id = R.id.ivDot;
        AppCompatImageView ivDot =
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDot != null) {
            // The cast happens after ivDot is found and before rlDot is searched. A root that is
            // not a ConstraintLayout throws ClassCastException at this point.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.rlDot;
            RelativeLayout rlDot =
                    (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDot != null) {
                id = R.id.tvBullet;
                CustomTextView tvBullet =
                        (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvBullet != null) {
                    id = R.id.tvDesc;
                    CustomTextView tvDesc =
                            (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDesc != null) {
                        // root is passed twice, filling rootView and llDesc with one view.
                        return new RowPromoLongDescBinding(
                                root, ivDot, root, rlDot, tvBullet, tvDesc);
                    }
                }
            }
        }
        // If ivDot and rlDot are found but tvBullet is not, id is R.id.tvBullet and its resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
