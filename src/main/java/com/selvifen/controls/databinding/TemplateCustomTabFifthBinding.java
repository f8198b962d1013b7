/*
 * View binding for the template_custom_tab_fifth layout: a LinearLayout root that doubles as
 * llCustomTab and holds a left ImageView and a CustomTextView. inflate creates the tree unattached
 * and adds it to a parent only on request. bind checks imgLeft and then tvTab, and throws a
 * NullPointerException naming the first one missing.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomTabFifthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  /**
   * The same object as rootView, because the root itself carries the llCustomTab id.
   */
  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabFifthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeft, @NonNull LinearLayout llCustomTab,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.llCustomTab = llCustomTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.template_custom_tab_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabFifthBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If imgLeft is found but tvTab is not, the break leaves id as
    // R.id.tvTab, and the error names tvTab.
    missingId: {
      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException after
      // the imgLeft check has already passed.
      LinearLayout llCustomTab = (LinearLayout) rootView;

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomTabFifthBinding((LinearLayout) rootView, imgLeft, llCustomTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
