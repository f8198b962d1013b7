/*
 * Wraps a layout whose root is itself a CustomVasCardLayout and has no child lookups. Both the
 * inflate methods and a direct call to bind produce an instance whose two fields point to the same
 * view.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomVasCardLayout;
import com.ixranix.bimatri.R;

public final class ItemVasLimitedOfferBinding implements ViewBinding {
  @NonNull
  public final CustomVasCardLayout rootView;

  @NonNull
  public final CustomVasCardLayout cvl;

  private ItemVasLimitedOfferBinding(@NonNull CustomVasCardLayout rootView,
      @NonNull CustomVasCardLayout cvl) {
    this.rootView = rootView;
    this.cvl = cvl;
  }

  @Override
  @NonNull
  public CustomVasCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasLimitedOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasLimitedOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vas_limited_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasLimitedOfferBinding bind(@NonNull View rootView) {
    // A null cast in Java succeeds silently, so this check is what stops a null root from reaching
    // the fields, and it reports the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvl is the root itself, so both fields refer to one object. A root of another type fails
    // here with ClassCastException.
    CustomVasCardLayout cvl = (CustomVasCardLayout) rootView;

    return new ItemVasLimitedOfferBinding((CustomVasCardLayout) rootView, cvl);
  }
}
