/*
 * Wraps the template_custom_tab_third layout: a LinearLayout root, exposed both as rootView and
 * llCustomTab, containing a CustomTextView with id tvTab. inflate() builds the layout and passes
 * it to bind(), which casts the root, finds the text view and refuses to build a binding without
 * it.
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

public final class TemplateCustomTabThirdBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabThirdBinding(@NonNull LinearLayout rootView,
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
  public static TemplateCustomTabThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without
    // attaching it. The manual addView then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_custom_tab_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabThirdBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException, before tvTab is
    // searched.
    LinearLayout llCustomTab = (LinearLayout) rootView;

    CustomTextView tvTab = ViewBindings.findChildViewById(rootView, R.id.tvTab);
    if (tvTab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvTab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TemplateCustomTabThirdBinding((LinearLayout) rootView, llCustomTab, tvTab);
  }
}
