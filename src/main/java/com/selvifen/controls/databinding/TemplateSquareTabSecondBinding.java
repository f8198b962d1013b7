/*
 * Wraps the template_square_tab_second layout, whose RelativeLayout root doubles as rlImageTab and
 * contains an ImageView ivTabImage and a CustomTextView tvTabTitle. Callers get a binding either
 * from inflate(), which creates the view tree and forwards it to bind(), or by calling bind() on a
 * view they already inflated. bind() requires both children and throws otherwise.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateSquareTabSecondBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabImage;

  @NonNull
  public final RelativeLayout rlImageTab;

  @NonNull
  public final CustomTextView tvTabTitle;

  public TemplateSquareTabSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabImage, @NonNull RelativeLayout rlImageTab,
      @NonNull CustomTextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabImage = ivTabImage;
    this.rlImageTab = rlImageTab;
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSquareTabSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSquareTabSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a non-null parent still provides layout params. Attachment happens
    // through addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_square_tab_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSquareTabSecondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.ivTabImage;
      ImageView ivTabImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTabImage == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A missing ivTabImage is therefore reported
      // before a wrong root type is noticed, while a wrong root type with ivTabImage present fails
      // here with ClassCastException.
      RelativeLayout rlImageTab = (RelativeLayout) rootView;

      id = R.id.tvTabTitle;
      CustomTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TemplateSquareTabSecondBinding((RelativeLayout) rootView, ivTabImage, rlImageTab,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
