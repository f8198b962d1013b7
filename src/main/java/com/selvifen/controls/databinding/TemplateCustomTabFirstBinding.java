/*
 * Wraps an inflated tab layout whose root view is itself the tab text view, so getRoot() and tvTab
 * return one and the same CustomTextView. Callers either inflate the layout through inflate(),
 * which ends in bind(), or pass a view they already inflated straight to bind().
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomTabFirstBinding implements ViewBinding {
  public final CustomTextView rootView;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabFirstBinding(@NonNull CustomTextView rootView,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @NonNull
  @Override
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching by hand below means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_custom_tab_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabFirstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTextView tvTab = (CustomTextView) rootView;

    return new TemplateCustomTabFirstBinding((CustomTextView) rootView, tvTab);
  }
}
