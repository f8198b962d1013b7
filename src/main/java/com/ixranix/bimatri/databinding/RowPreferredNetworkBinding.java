/*
 * Gives typed access to the views of the row_preferred_network layout. The inflate overloads
 * create the tree and hand its root to bind. bind finds five children by ID in field order, uses
 * the root itself for mainLayout, and passes all seven views to the private constructor. The first
 * missing child stops bind with a NullPointerException naming that ID.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowPreferredNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final CustomMaterialButton btnVolte;

  @NonNull
  public final ConstraintLayout clExpandedLayout;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final CustomTextView tvDeviceIdText;

  @NonNull
  public final CustomTextView tvName;

  /**
   * Private, so instances come only from bind, with every field already checked non-null.
   */
  private RowPreferredNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMore,
      @NonNull CustomMaterialButton btnVolte, @NonNull ConstraintLayout clExpandedLayout,
      @NonNull ConstraintLayout mainLayout, @NonNull CustomTextView tvDeviceIdText,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnVolte = btnVolte;
    this.clExpandedLayout = clExpandedLayout;
    this.mainLayout = mainLayout;
    this.tvDeviceIdText = tvDeviceIdText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPreferredNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPreferredNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent only shapes layout params, and a null parent with
    // attachToParent true throws on addView below.
    View root = inflater.inflate(R.layout.row_preferred_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPreferredNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnMore;
      // Declared as ImageView, so a view with this ID of another class fails the assignment with
      // ClassCastException instead of the missing-view error.
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnVolte;
      CustomMaterialButton btnVolte = ViewBindings.findChildViewById(rootView, id);
      if (btnVolte == null) {
        break missingId;
      }

      id = R.id.clExpandedLayout;
      ConstraintLayout clExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (clExpandedLayout == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here when btnMore, btnVolte and clExpandedLayout are present; if one of
      // them is missing, that is reported first.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tvDeviceIdText;
      CustomTextView tvDeviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdText == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new RowPreferredNetworkBinding((ConstraintLayout) rootView, btnMore, btnVolte,
          clExpandedLayout, mainLayout, tvDeviceIdText, tvName);
    }
    // Reports the first missing view in check order, as package:id/name, for example
    // com.ixranix.bimatri:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
