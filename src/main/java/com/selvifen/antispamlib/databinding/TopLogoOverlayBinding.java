/*
 * Wraps the top logo overlay layout, whose root is a LinearLayout, in typed view references.
 * Inflating or binding yields parentView, which is the root itself, and plusIcon, the one child
 * that bind looks up by id.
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

public final class TopLogoOverlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; the single cast in bind supplies both fields.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final AppCompatImageView plusIcon;

  private TopLogoOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull AppCompatImageView plusIcon) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLogoOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLogoOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false, and bind must receive that root.
    // Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_logo_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLogoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here instead of the missing-view error.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.plus_icon;
      AppCompatImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      return new TopLogoOverlayBinding((LinearLayout) rootView, parentView, plusIcon);
    }
    // Here id can only be R.id.plus_icon, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
