/*
 * Wraps one inflated tab layout whose root is a LinearLayoutCompat holding an image child,
 * tvTabImage, and a text child, tvTabText. Both inflate overloads inflate the layout without
 * attaching, add it to the parent when requested, and pass the root to bind. bind casts the root,
 * finds the image and then the text, and throws at the first one that is missing.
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

public final class TemplateCustomtabLeftImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Set from the cast root rather than a lookup, so it is the same view as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  /**
   * Holds an AppCompatImageView. A view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomtabLeftImageBinding(@NonNull LinearLayoutCompat rootView,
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
  public static TemplateCustomtabLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.template_customtab_left_image, parent, false);
    // A null parent together with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabLeftImageBinding bind(@NonNull View rootView) {
    // The root cast happens first, so a root of the wrong type fails with ClassCastException
    // before either child is searched for.
    LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

    int id;
    // tvTabImage is looked up before tvTabText. If both are missing, the error names only
    // tvTabImage.
    missingId: {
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

      return new TemplateCustomtabLeftImageBinding((LinearLayoutCompat) rootView, llTab, tvTabImage,
          tvTabText);
    }
    // id is the last id tried. For example, it is R.id.tvTabText when the image was found but the
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
