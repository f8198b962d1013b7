/*
 * Holds typed references to the divider, sub-container and two text views of
 * layout_latest_update_detail, whose root is a LinearLayout. inflate produces the root and hands
 * it to bind, which resolves each child by ID and builds the instance, or throws naming the first
 * ID it could not find; the fields never change afterwards.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutLatestUpdateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider24;

  /**
   * Exposed as a plain LinearLayout; this class adds no children to it, so any views placed inside
   * are added by the caller.
   */
  @NonNull
  public final LinearLayout llSubContainer;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvHeader;

  private LayoutLatestUpdateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View divider24, @NonNull LinearLayout llSubContainer,
      @NonNull CustomTextView tvDesc, @NonNull CustomTextView tvHeader) {
    this.rootView = rootView;
    this.divider24 = divider24;
    this.llSubContainer = llSubContainer;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLatestUpdateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLatestUpdateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater apply parent's layout parameters
    // without attaching; addView then attaches only when asked, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_latest_update_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLatestUpdateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider24;
      View divider24 = ViewBindings.findChildViewById(rootView, id);
      if (divider24 == null) {
        break missingId;
      }

      id = R.id.llSubContainer;
      LinearLayout llSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new LayoutLatestUpdateDetailBinding((LinearLayout) rootView, divider24, llSubContainer,
          tvDesc, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
