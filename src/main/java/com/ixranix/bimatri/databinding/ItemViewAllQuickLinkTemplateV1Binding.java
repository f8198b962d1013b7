/*
 * Gathers the quick-link grid cell layout's ConstraintLayout root and its required children into
 * one object: a root alias, two frames, two image views, a shimmer container and a title.
 * Instances come only from bind, either directly or through the inflate methods. bind takes cvRow
 * from the root by casting it and finds the other six views by id in order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemViewAllQuickLinkTemplateV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind casts the root itself here rather than looking up a child,
   * so cvRow can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout cvRow;

  @NonNull
  public final FrameLayout flPinContainer;

  @NonNull
  public final FrameLayout flQuick;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPin;

  /**
   * A ShimmerFrameLayout from the shimmer library, found by id like the other children. Its type
   * is enforced by the assignment in bind.
   */
  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemViewAllQuickLinkTemplateV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvRow, @NonNull FrameLayout flPinContainer,
      @NonNull FrameLayout flQuick, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPin, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.cvRow = cvRow;
    this.flPinContainer = flPinContainer;
    this.flQuick = flQuick;
    this.ivIcon = ivIcon;
    this.ivPin = ivPin;
    this.sflIcon = sflIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllQuickLinkTemplateV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllQuickLinkTemplateV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params. The view is added separately so that bind
    // still receives the cell's root.
    View root = inflater.inflate(R.layout.item_view_all_quick_link_template_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllQuickLinkTemplateV1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of every missing-view check.
      ConstraintLayout cvRow = (ConstraintLayout) rootView;
      id = R.id.flPinContainer;
      FrameLayout flPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPinContainer == null) {
        break missingId;
      }

      id = R.id.flQuick;
      FrameLayout flQuick = ViewBindings.findChildViewById(rootView, id);
      if (flQuick == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // If the view under this id is not a ShimmerFrameLayout, the generic lookup's assignment
      // throws ClassCastException instead of taking the missing-view path.
      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cvRow are passed as the same view, and the root is cast a second time here.
      return new ItemViewAllQuickLinkTemplateV1Binding((ConstraintLayout) rootView, cvRow,
          flPinContainer, flQuick, ivIcon, ivPin, sflIcon, tvTitle);
    }
    // Reached only from a failed child lookup among the six ids, never from cvRow, so "id" always
    // holds one of those six.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
