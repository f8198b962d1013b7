/*
 * Wraps the view tree of the template_custom_tab_eleven layout in an object whose three public
 * fields reach its children directly. Both inflate overloads end in bind, which looks up llTab,
 * tvTabImage and tvTabText in that order and builds the object only when all three are found;
 * otherwise it throws with the resource name of the first one missing. The root stays private and
 * comes back through getRoot typed as LinearLayout, so callers need no cast.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * Holds typed references to the views of the template_custom_tab_eleven layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplateCustomTabElevenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomTabElevenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull AppCompatImageView tvTabImage,
      @NonNull CustomTextView tvTabText) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabImage = tvTabImage;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container type to build the root's layout parameters for, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters of the parent's type, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.template_custom_tab_eleven, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabElevenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.llTab;
      LinearLayoutCompat llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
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

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here, even after every child was found.
      return new TemplateCustomTabElevenBinding((LinearLayout) rootView, llTab, tvTabImage, tvTabText);
    }
    // Example: with llTab present and tvTabImage absent, id still holds R.id.tvTabImage and
    // tvTabText is never searched, so the message ends with tvTabImage's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
