/*
 * Binds the item_redeem_voucher_zq_template layout, whose root is a MaterialCardView. The class
 * keeps the root, an image and two text children as final fields. The inflate overloads inflate
 * the layout and call bind. bind resolves the children by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class ItemRedeemVoucherZqTemplateBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView9;

    /**
     * This is the same object as rootView: bind takes the root itself and never searches for it.
     */
    @NonNull
    public final MaterialCardView cvVoucher;

    @NonNull
    public final CustomTextView tvZqVoucherAmount;

    @NonNull
    public final CustomTextView tvZqVoucherName;

    private ItemRedeemVoucherZqTemplateBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView appCompatImageView9, @NonNull MaterialCardView cvVoucher,
            @NonNull CustomTextView tvZqVoucherAmount, @NonNull CustomTextView tvZqVoucherName) {
        this.rootView = rootView;
        this.appCompatImageView9 = appCompatImageView9;
        this.cvVoucher = cvVoucher;
        this.tvZqVoucherAmount = tvZqVoucherAmount;
        this.tvZqVoucherName = tvZqVoucherName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ItemRedeemVoucherZqTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedeemVoucherZqTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params. Attachment happens through the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_redeem_voucher_zq_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedeemVoucherZqTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets the error path after this block report the ID that
        // failed.
        missingId: {
            id = R.id.appCompatImageView9;
            AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView9 == null) {
                break missingId;
            }

            // No lookup happens here, so id still holds appCompatImageView9's ID. A root that is
            // not a MaterialCardView throws ClassCastException rather than the missing-view error.
            MaterialCardView cvVoucher = (MaterialCardView) rootView;

            id = R.id.tvZqVoucherAmount;
            CustomTextView tvZqVoucherAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvZqVoucherAmount == null) {
                break missingId;
            }

            id = R.id.tvZqVoucherName;
            CustomTextView tvZqVoucherName = ViewBindings.findChildViewById(rootView, id);
            if (tvZqVoucherName == null) {
                break missingId;
            }

            return new ItemRedeemVoucherZqTemplateBinding((MaterialCardView) rootView,
                    appCompatImageView9, cvVoucher, tvZqVoucherAmount, tvZqVoucherName);
        }
        // For example, if tvZqVoucherName is absent, the message ends with
        // com.ixranix.bimatri:id/tvZqVoucherName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
