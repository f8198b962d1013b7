/*
 * Holds typed references to the views of the template_customtab_top_image layout, which is a
 * FrameLayout root containing a LinearLayoutCompat, an image and a CustomTextView. The inflate
 * overloads inflate that layout and defer to bind. bind checks llView, tvTabImage and tvTabText in
 * that order and constructs the binding only after all three are found. The first absent view
 * aborts binding with a NullPointerException naming its resource id.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabTopImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout llTab;

  @NonNull
  public final LinearLayoutCompat llView;

  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomtabTopImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llTab, @NonNull LinearLayoutCompat llView,
      @NonNull AppCompatImageView tvTabImage, @NonNull CustomTextView tvTabText) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.llView = llView;
    this.tvTabImage = tvTabImage;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.template_customtab_top_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabTopImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root has no lookup of its own and is cast to FrameLayout to fill llTab, so a root of
      // any other type throws ClassCastException before any id check.
      FrameLayout llTab = (FrameLayout) rootView;

      id = R.id.llView;
      LinearLayoutCompat llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tvTabImage;
      AppCompatImageView tvTabImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabImage == null) {
        break missingId;
      }

      id = R.id.tvTabText;
      CustomTextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new TemplateCustomtabTopImageBinding((FrameLayout) rootView, llTab, llView, tvTabImage,
          tvTabText);
    }
    // getResourceName turns the failing id into its full resource name for the message; a tree
    // lacking only tvTabText reports that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
