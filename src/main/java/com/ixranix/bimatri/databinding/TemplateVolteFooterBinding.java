/*
 * Wraps the template_volte_footer layout: a LinearLayout root holding one required text view,
 * tvFooterText. Callers either inflate the layout, which then calls bind on the new root, or bind
 * an existing tree.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class TemplateVolteFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvFooterText;

  private TemplateVolteFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvFooterText) {
    this.rootView = rootView;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVolteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVolteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the footer root, not parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.template_volte_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVolteFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFooterText;
      CustomTextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      // If tvFooterText is absent, the break leads to a NullPointerException whose message names
      // R.id.tvFooterText.
      if (tvFooterText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TemplateVolteFooterBinding((LinearLayout) rootView, tvFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
