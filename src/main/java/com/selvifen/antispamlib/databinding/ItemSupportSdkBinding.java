/*
 * Holds typed references to the views of the item_support_sdk layout, a LinearLayout root with an
 * image, a nested LinearLayout and a custom text view. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an already inflated root to bind. bind resolves each
 * child once and throws if any is absent, so every field of a returned binding is non-null.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ItemSupportSdkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSupport;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout llSupport;

  @NonNull
  public final CustomTextView tvSupportTitle;

  private ItemSupportSdkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSupport, @NonNull LinearLayout layoutReport,
      @NonNull LinearLayout llSupport, @NonNull CustomTextView tvSupportTitle) {
    this.rootView = rootView;
    this.ivSupport = ivSupport;
    this.layoutReport = layoutReport;
    this.llSupport = llSupport;
    this.tvSupportTitle = tvSupportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no container to build LayoutParams
    // from, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; parent is
    // still passed so the root gets LayoutParams that fit it.
    View root = inflater.inflate(R.layout.item_support_sdk, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportSdkBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.ivSupport;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, so the root is taken by an unchecked cast
      // instead; a root that is not a LinearLayout throws ClassCastException here, after ivSupport
      // has already been found.
      LinearLayout layoutReport = (LinearLayout) rootView;

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.tvSupportTitle;
      CustomTextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      return new ItemSupportSdkBinding((LinearLayout) rootView, ivSupport, layoutReport, llSupport,
          tvSupportTitle);
    }
    // Reached only through a break, and the message names only the first absent view in lookup
    // order; for example, if both llSupport and tvSupportTitle are missing, only llSupport is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
