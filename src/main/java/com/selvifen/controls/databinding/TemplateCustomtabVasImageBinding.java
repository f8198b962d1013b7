/*
 * Holds typed references to the views of the template_customtab_vas_image layout, which is a
 * LinearLayoutCompat root with an AppCompatImageView and a CustomTextView. Both inflate overloads
 * inflate the layout with the optional parent and pass the tree to bind. bind finds tvTabImage and
 * then tvTabText, and constructs the binding only when both exist. A missing view ends in a
 * NullPointerException that names its id.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabVasImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomtabVasImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull AppCompatImageView tvTabImage,
      @NonNull CustomTextView tvTabText) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabImage = tvTabImage;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabVasImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabVasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below attaches exactly once
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.template_customtab_vas_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabVasImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than a missing-view error.
      LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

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

      return new TemplateCustomtabVasImageBinding((LinearLayoutCompat) rootView, llTab, tvTabImage,
          tvTabText);
    }
    // Only the first missing view in lookup order is reported, and tvTabImage is checked before
    // tvTabText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
