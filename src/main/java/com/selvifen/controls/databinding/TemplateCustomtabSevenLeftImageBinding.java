/*
 * Wraps one inflated tab layout whose root is a LinearLayoutCompat holding an image child,
 * tvTabImage, and a text child, tvTabText. The inflate overloads inflate the layout unattached,
 * attach it by hand when asked, and then call bind. bind casts the root, searches for the image
 * and then the text, and throws a NullPointerException naming the first missing id.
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

public final class TemplateCustomtabSevenLeftImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Filled with the cast root in bind, so it always refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  /**
   * Typed as AppCompatImageView. A view of another class with this id causes ClassCastException
   * during bind.
   */
  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomtabSevenLeftImageBinding(@NonNull LinearLayoutCompat rootView,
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
  public static TemplateCustomtabSevenLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabSevenLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root comes back for bind. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.template_customtab_seven_left_image, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabSevenLeftImageBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException before any lookup if the root is not a LinearLayoutCompat.
    LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

    int id;
    // The lookups run in a fixed order: tvTabImage, then tvTabText. The first null ends the block
    // with id set to that lookup's id.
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

      return new TemplateCustomtabSevenLeftImageBinding((LinearLayoutCompat) rootView, llTab,
          tvTabImage, tvTabText);
    }
    // With tvTabImage present but tvTabText missing, id is R.id.tvTabText, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
