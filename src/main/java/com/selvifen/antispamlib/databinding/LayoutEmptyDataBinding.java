/*
 * Binds the layout_empty_data layout, a LinearLayout root holding an image and a custom text view,
 * to typed fields. Inflation goes through inflate, which defers to bind. bind resolves the two
 * children and throws on the first one absent, so a returned binding never has a null field.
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

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns both from the cast root.
   */
  @NonNull
  public final LinearLayout constraintEmptyData;

  @NonNull
  public final AppCompatImageView imgEmptyData;

  @NonNull
  public final CustomTextView tvNoEnough;

  private LayoutEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintEmptyData, @NonNull AppCompatImageView imgEmptyData,
      @NonNull CustomTextView tvNoEnough) {
    this.rootView = rootView;
    this.constraintEmptyData = constraintEmptyData;
    this.imgEmptyData = imgEmptyData;
    this.tvNoEnough = tvNoEnough;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root, not parent; parent only shapes
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes first and is unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout constraintEmptyData = (LinearLayout) rootView;

      id = R.id.img_empty_data;
      AppCompatImageView imgEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_no_enough;
      CustomTextView tvNoEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEnough == null) {
        break missingId;
      }

      return new LayoutEmptyDataBinding((LinearLayout) rootView, constraintEmptyData, imgEmptyData,
          tvNoEnough);
    }
    // Resolved only after a break; for example, with img_empty_data missing, tv_no_enough is never
    // looked up and the message names img_empty_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
