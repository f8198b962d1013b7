/*
 * Wraps one inflated tab layout whose root is a RelativeLayout holding one text view, tvTab. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up tvTab, throws a
 * NullPointerException naming its resource id if it is absent, and otherwise casts the root and
 * returns the binding.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabSeventeenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView tvTab;

  private TemplateCustomtabSeventeenBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabSeventeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabSeventeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects. A
    // given parent still sets layout params.
    View root = inflater.inflate(R.layout.template_customtab_seventeen, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabSeventeenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after tvTab is found, so a wrong root type surfaces
      // as ClassCastException only in that case.
      return new TemplateCustomtabSeventeenBinding((RelativeLayout) rootView, tvTab);
    }
    // tvTab is the only id tried, so every failure names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
