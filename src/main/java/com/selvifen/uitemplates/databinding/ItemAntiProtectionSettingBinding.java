/*
 * Wraps one inflated copy of a layout whose root is a LinearLayout and gives typed access to five
 * of its children. Both inflate overloads build the view tree from the layout resource, may add it
 * to a parent, and then pass the root to bind. bind finds the children by ID in a fixed order. It
 * either builds the binding or throws with the first ID it could not find. The fields never change
 * after construction, so each one keeps pointing at the same live view.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the item_anti_protection_setting layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemAntiProtectionSettingBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot, whose return type is narrowed to LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfAntiIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ItemAntiProtectionSettingBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfAntiIcon,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.sfAntiIcon = sfAntiIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiProtectionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiProtectionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and added by hand so that root stays the inflated view;
    // passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_anti_protection_setting, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiProtectionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfAntiIcon;
      ShimmerFrameLayout sfAntiIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfAntiIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemAntiProtectionSettingBinding((LinearLayout) rootView, divider, ivIcon, sfAntiIcon, tvDesc, tvTitle);
    }
    // Only a break reaches this line. For example, if divider is found but ivIcon is not, id still
    // holds R.id.ivIcon, so the message names ivIcon and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
