/*
 * Binds the views of the item_anti_protection_weekly_summary_template layout, whose root is a
 * MaterialCardView, to final typed fields. inflate creates the view tree and passes its root to
 * bind. bind finds the icon, count, title and two shimmer containers by ID and either builds the
 * binding or throws an exception naming the first one that is missing.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * A class used to access view references directly instead of the usual way by calling
 * findViewById etc.
 */
@SuppressWarnings("unused")
public final class ItemAntiProtectionWeeklySummaryTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to MaterialCardView, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout sfCount;

  @NonNull
  public final ShimmerFrameLayout sfIcon;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvTitle;

  private ItemAntiProtectionWeeklySummaryTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ShimmerFrameLayout sfCount,
      @NonNull ShimmerFrameLayout sfIcon, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.sfCount = sfCount;
    this.sfIcon = sfIcon;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntiProtectionWeeklySummaryTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and its XML layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntiProtectionWeeklySummaryTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. addView attaches it
    // afterwards if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_anti_protection_weekly_summary_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntiProtectionWeeklySummaryTemplateBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // The lookup order is ivIcon, sfCount, sfIcon, tvCount, tvTitle. This order decides which ID
    // is reported: if sfIcon and tvTitle are both missing, the message names sfIcon.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.sfCount;
      ShimmerFrameLayout sfCount = ViewBindings.findChildViewById(rootView, id);
      if (sfCount == null) {
        break missingId;
      }

      id = R.id.sfIcon;
      ShimmerFrameLayout sfIcon = ViewBindings.findChildViewById(rootView, id);
      if (sfIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views, so every field of the result is
      // set.
      return new ItemAntiProtectionWeeklySummaryTemplateBinding((MaterialCardView) rootView, ivIcon,
          sfCount, sfIcon, tvCount, tvTitle);
    }
    // getResourceName converts the ID held when the break happened into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
