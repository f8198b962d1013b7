/*
 * Binds the item_rect_square_border_template layout, whose RelativeLayout root contains an image
 * view and a shimmer container. Both inflate paths delegate to bind. bind finds the two children
 * by ID, also exposes the root itself as rlLayout, and throws if either child is absent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemRectSquareBorderTemplateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Same object as rootView: bind stores the root itself here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  /**
   * Private, so instances are built only by bind.
   */
  private ItemRectSquareBorderTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull RelativeLayout rlLayout,
      @NonNull ShimmerFrameLayout sflIcon) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlLayout = rlLayout;
    this.sflIcon = sflIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRectSquareBorderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so root stays
    // the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.item_rect_square_border_template, parent, false);
    // A null parent with attachToParent true makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRectSquareBorderTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search does not match the root
      // itself. A root that is not a RelativeLayout throws a ClassCastException here, after
      // ivImage was found and before sflIcon is searched.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      return new ItemRectSquareBorderTemplateBinding((RelativeLayout) rootView, ivImage, rlLayout,
          sflIcon);
    }
    // id holds the ID of the lookup that returned null, here either ivImage or sflIcon, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
