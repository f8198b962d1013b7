/*
 * Binds the template_custom_tab_seventh layout: a LinearLayout root, used as both rootView and
 * llCustomTab, holding an AppCompatImageView imgLeft and a CustomTextView tvTab. Either inflate()
 * path finishes in bind(), which looks the two children up in a fixed order and throws for the
 * first one it cannot find.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomTabSeventhBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final LinearLayout llCustomTab;

  @NonNull
  public final CustomTextView tvTab;

  /**
   * The parameters put llCustomTab before imgLeft, unlike the field order, so positional calls
   * must follow this signature.
   */
  public TemplateCustomTabSeventhBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomTab, @NonNull AppCompatImageView imgLeft,
      @NonNull CustomTextView tvTab) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.llCustomTab = llCustomTab;
    this.tvTab = tvTab;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomTabSeventhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomTabSeventhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_custom_tab_seventh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomTabSeventhBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the code after the block
    // reports exactly one missing id. For example, if imgLeft is found but tvTab is not, id is
    // R.id.tvTab and tvTab's name goes into the message. If both are missing, only imgLeft is
    // reported, because it is checked first.
    missingId: {
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      LinearLayout llCustomTab = (LinearLayout) rootView;

      id = R.id.tvTab;
      CustomTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new TemplateCustomTabSeventhBinding((LinearLayout) rootView, llCustomTab, imgLeft,
          tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
