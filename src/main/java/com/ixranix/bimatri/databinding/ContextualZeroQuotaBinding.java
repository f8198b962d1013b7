/*
 * Gives typed access to the views of the contextual_zero_quota layout: a LinearLayout root exposed
 * as both rootView and llMain, plus the tvButton and tvDesc children that bind looks up by id and
 * requires to be present.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ContextualZeroQuotaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; it is set from the root cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CustomButton tvButton;

  @NonNull
  public final CustomTextView tvDesc;

  private ContextualZeroQuotaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull CustomButton tvButton,
      @NonNull CustomTextView tvDesc) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContextualZeroQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContextualZeroQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.contextual_zero_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContextualZeroQuotaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      // This cast runs first, so a non-LinearLayout root throws ClassCastException before any
      // missing-child check can report an id.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvButton;
      // tvButton is checked before tvDesc, so if both are absent the exception names tvButton.
      CustomButton tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ContextualZeroQuotaBinding((LinearLayout) rootView, llMain, tvButton, tvDesc);
    }
    // This is reached only via break, with id holding the failed lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
