/*
 * Binds the item_direct_help_template layout: a MaterialCardView root with an image, a shimmer
 * wrapper and a title text view. inflate turns the resource into a view tree and calls bind. bind
 * fetches the three children by ID in declaration order and either constructs the binding or
 * throws a NullPointerException naming the first missing ID. The fields are final and set once, so
 * a binding keeps referring to the tree it was built from.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ItemDirectHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivDirectConnect;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvDirectHelpTitle;

  /**
   * Private so that every instance comes from bind, where each child has already been checked for
   * null.
   */
  private ItemDirectHelpTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivDirectConnect, @NonNull ShimmerFrameLayout sflIcon,
      @NonNull CustomTextView tvDirectHelpTitle) {
    this.rootView = rootView;
    this.ivDirectConnect = ivDirectConnect;
    this.sflIcon = sflIcon;
    this.tvDirectHelpTitle = tvDirectHelpTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater. When attachToParent is true, the root is added
    // below, and bind still receives the card rather than the parent.
    View root = inflater.inflate(R.layout.item_direct_help_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectHelpTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block with id left at that child's ID, which skips the
    // constructor call.
    missingId: {
      id = R.id.ivDirectConnect;
      AppCompatImageView ivDirectConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectConnect == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }
      
      id = R.id.tvDirectHelpTitle;
      CustomTextView tvDirectHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectHelpTitle == null) {
        break missingId;
      }

      return new ItemDirectHelpTemplateBinding((MaterialCardView) rootView, ivDirectConnect,
          sflIcon, tvDirectHelpTitle);
    }
    // For example, a layout without sflIcon fails the second lookup, so the message ends with
    // id/sflIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
