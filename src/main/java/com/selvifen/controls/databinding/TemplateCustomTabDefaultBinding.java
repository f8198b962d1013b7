/*
 * View binding for the template_custom_tab_default layout, whose LinearLayout root doubles as
 * llCustomTab and holds a single CustomTextView. inflate creates the tree unattached, optionally
 * adds it to a parent, then calls bind. bind searches only for tvTab and throws a
 * NullPointerException naming it if it is absent.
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

public final class TemplateCustomTabDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, since the root carries the llCustomTab id.
   */
  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final CustomTextView tvTab;

  public TemplateCustomTabDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomTab, @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.llCustomTab = llCustomTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.template_custom_tab_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, so a non-LinearLayout root throws
      // ClassCastException before any id is assigned.
      LinearLayout llCustomTab = (LinearLayout) rootView;

      // tvTab is the only lookup, so it is the only id the error below can ever name.
      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomTabDefaultBinding((LinearLayout) rootView, llCustomTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
