/*
 * Wraps the item_row_denom_template layout, whose root is itself the only bound view, so bind
 * needs no child lookups. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomDenomGridCardLayout;
import com.selvifen.uitemplates.R;

public final class ItemRowDenomTemplateBinding implements ViewBinding {
  @NonNull
  public final CustomDenomGridCardLayout rootView;

  @NonNull
  public final CustomDenomGridCardLayout cglDenom;

  private ItemRowDenomTemplateBinding(@NonNull CustomDenomGridCardLayout rootView,
      @NonNull CustomDenomGridCardLayout cglDenom) {
    this.rootView = rootView;
    // cglDenom and rootView hold the same object, since bind passes the cast root for both.
    this.cglDenom = cglDenom;
  }

  @Override
  @NonNull
  public CustomDenomGridCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowDenomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowDenomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_row_denom_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowDenomTemplateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CustomDenomGridCardLayout throws ClassCastException here.
    CustomDenomGridCardLayout cglDenom = (CustomDenomGridCardLayout) rootView;

    return new ItemRowDenomTemplateBinding((CustomDenomGridCardLayout) rootView, cglDenom);
  }
}
