/*
 * Wraps an inflated tab layout whose LinearLayout root holds a CustomTextView with id tvTab, and
 * exposes that root as both rootView and llCustomTab. inflate() creates the layout and hands it to
 * bind(), which resolves the text view and stops with an exception if the layout lacks it.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomTabFourthBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabFourthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomTab, @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.llCustomTab = llCustomTab;
    this.tvTab = tvTab;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params even though attachToRoot is false.
    // Attaching is done by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_custom_tab_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabFourthBinding bind(@NonNull View rootView) {
    LinearLayout llCustomTab = (LinearLayout) rootView;

    CustomTextView tvTab = ViewBindings.findChildViewById(rootView, R.id.tvTab);
    // A missing tvTab raises a NullPointerException carrying the full resource name of R.id.tvTab,
    // so no binding is ever built without the text view.
    if (tvTab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TemplateCustomTabFourthBinding((LinearLayout) rootView, llCustomTab, tvTab);
  }
}
