/*
 * Inflates or wraps the item_protection_callerid layout and exposes its icon, text, shimmer and
 * container views as typed fields. The inflate overloads funnel into bind, which takes clItem from
 * the root by a cast and then looks up six children by id in a fixed order. The first null lookup
 * ends the checks and leads to a NullPointerException naming that id. The resulting binding holds
 * only final references and is used by reading its fields.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemProtectionCalleridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llCallerId;

  @NonNull
  public final ShimmerFrameLayout sflDesc;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Declared as a plain View, so whatever widget has this id is accepted.
   */
  @NonNull
  public final View view;

  private ItemProtectionCalleridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llCallerId, @NonNull ShimmerFrameLayout sflDesc,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.llCallerId = llCallerId;
    this.sflDesc = sflDesc;
    this.sflIcon = sflIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectionCalleridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectionCalleridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; it is attached by hand afterwards, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_protection_callerid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectionCalleridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any id lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is updated before each lookup so that a break leaves it naming the view that was not
      // found.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llCallerId;
      LinearLayout llCallerId = ViewBindings.findChildViewById(rootView, id);
      if (llCallerId == null) {
        break missingId;
      }

      id = R.id.sflDesc;
      ShimmerFrameLayout sflDesc = ViewBindings.findChildViewById(rootView, id);
      if (sflDesc == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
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

      // Last lookup in the chain; if both tvTitle and view were absent, the error would name
      // tvTitle, since it is checked first.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which keeps the @NonNull fields true.
      return new ItemProtectionCalleridBinding((ConstraintLayout) rootView, clItem, ivIcon,
          llCallerId, sflDesc, sflIcon, tvDesc, tvTitle, view);
    }
    // Builds the message from the resource name of the failed id, for example the name for
    // R.id.sflIcon if that shimmer was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
