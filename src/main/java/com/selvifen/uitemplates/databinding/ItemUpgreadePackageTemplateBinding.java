/*
 * Binds the layout item_upgreade_package_template, with a FrameLayout root, to three children: a
 * CardView, a CustomGridCardV2Layout and an AppCompatImageView. The inflate overloads produce the
 * view tree and pass it to bind, which resolves each child by id. bind builds the binding only if
 * all three are present, and otherwise throws a NullPointerException that names the missing id.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomGridCardV2Layout;
import com.selvifen.uitemplates.R;

public final class ItemUpgreadePackageTemplateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CustomGridCardV2Layout cglUpgradePackage;

  @NonNull
  public final AppCompatImageView ivUpgrade;

  private ItemUpgreadePackageTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView3, @NonNull CustomGridCardV2Layout cglUpgradePackage,
      @NonNull AppCompatImageView ivUpgrade) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cglUpgradePackage = cglUpgradePackage;
    this.ivUpgrade = ivUpgrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgreadePackageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgreadePackageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here. When attachToParent is true the root is added next,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upgreade_package_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgreadePackageTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A null result for any id breaks out with id still set to that id. For example, a tree
    // without ivUpgrade fails only after cardView3 and cglUpgradePackage were found.
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cglUpgradePackage;
      CustomGridCardV2Layout cglUpgradePackage = ViewBindings.findChildViewById(rootView, id);
      if (cglUpgradePackage == null) {
        break missingId;
      }

      id = R.id.ivUpgrade;
      AppCompatImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      // The cast assumes the bound root is a FrameLayout and throws ClassCastException otherwise.
      return new ItemUpgreadePackageTemplateBinding((FrameLayout) rootView, cardView3,
          cglUpgradePackage, ivUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
