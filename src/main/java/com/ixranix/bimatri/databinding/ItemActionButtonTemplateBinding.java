/*
 * Wraps a layout made of a single button, with no children to look up. bind only checks and casts
 * the root, so btnActionButton and rootView are the same CustomMaterialButton and no missing-id
 * path exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomMaterialButton;
import com.ixranix.bimatri.R;

public final class ItemActionButtonTemplateBinding implements ViewBinding {
  @NonNull
  public final CustomMaterialButton rootView;

  @NonNull
  public final CustomMaterialButton btnActionButton;

  private ItemActionButtonTemplateBinding(@NonNull CustomMaterialButton rootView,
      @NonNull CustomMaterialButton btnActionButton) {
    this.rootView = rootView;
    this.btnActionButton = btnActionButton;
  }

  @Override
  @NonNull
  public CustomMaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionButtonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionButtonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached so bind receives the button itself; attaching then uses addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_button_template, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionButtonTemplateBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the per-id checks the other bindings use, since
    // no child can be missing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CustomMaterialButton btnActionButton = (CustomMaterialButton) rootView;

    return new ItemActionButtonTemplateBinding((CustomMaterialButton) rootView, btnActionButton);
  }
}
