/*
 * Wraps a view from the template_kios_pack_card layout, holding just the root as a LinearLayout.
 * The inflate overloads create and optionally attach the root, and bind performs no child lookups,
 * only a null check and a cast.
 */
package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.R;

/**
 * Binding for the template_kios_pack_card layout, which has no views with IDs: only the root is exposed.
 */
public final class TemplateKiosPackCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateKiosPackCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateKiosPackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateKiosPackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_kios_pack_card, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateKiosPackCardBinding bind(@NonNull View rootView) {
    // Explicit check because nothing else here dereferences rootView; without it a null would pass
    // the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout is accepted, from this layout or not; other view types throw
    // ClassCastException.
    return new TemplateKiosPackCardBinding((LinearLayout) rootView);
  }
}
