/*
 * Gives typed access to the six child views of the item_partner_content_more layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by resource ID
 * and throws at the first one that is missing; otherwise it hands all of them to the private
 * constructor. bind also works on a root that was inflated elsewhere.
 */
package com.ixranix.bimatri.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemPartnerContentMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPartner;

  @NonNull
  public final ShimmerFrameLayout shimmerViewIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerViewPartner;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTitle1;

  private ItemPartnerContentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPartner,
      @NonNull ShimmerFrameLayout shimmerViewIcon, @NonNull ShimmerFrameLayout shimmerViewPartner,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTitle1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPartner = ivPartner;
    this.shimmerViewIcon = shimmerViewIcon;
    this.shimmerViewPartner = shimmerViewPartner;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerContentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerContentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, so bind receives this layout's own
    // root and not the parent; parent only supplies layout parameters. If attachToParent is true
    // and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_partner_content_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerContentMoreBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource ID can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, so if both ivIcon and tvTitle were
    // absent, only ivIcon would be reported.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPartner;
      AppCompatImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = R.id.shimmerViewIcon;
      ShimmerFrameLayout shimmerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewIcon == null) {
        break missingId;
      }

      id = R.id.shimmerViewPartner;
      ShimmerFrameLayout shimmerViewPartner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPartner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new ItemPartnerContentMoreBinding((LinearLayout) rootView, ivIcon, ivPartner,
          shimmerViewIcon, shimmerViewPartner, tvTitle, tvTitle1);
    }
    // id still holds the ID of the failed lookup, and getResourceName renders it as
    // package:id/entry, so a missing tvTitle1 yields a message ending in id/tvTitle1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
