/*
 * Wraps one inflated tab layout whose root is a LinearLayoutCompat and gives typed access to the
 * root and its single text child. Both inflate overloads inflate the layout and hand its root to
 * bind. bind casts the root and finds the text view, and throws if that view is absent.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

public final class TemplateCustomtabActiveVoucherBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * The same object as rootView. bind casts the root into this field rather than searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final CustomTextView tvTabText;

  private TemplateCustomtabActiveVoucherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTab, @NonNull CustomTextView tvTabText) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomtabActiveVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomtabActiveVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_customtab_active_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomtabActiveVoucherBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before tvTabText is searched for.
    LinearLayoutCompat llTab = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      id = R.id.tvTabText;
      CustomTextView tvTabText = ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      return new TemplateCustomtabActiveVoucherBinding((LinearLayoutCompat) rootView, llTab,
          tvTabText);
    }
    // Only one id is ever tried, so a failure here always names tvTabText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
