/*
 * Binds the account alert row. inflate builds R.layout.row_account_alerts, and bind finds a
 * button, an icon and a title by id beneath a ConstraintLayout root. The root is stored twice, as
 * rootView and as clAccountAlert, so those two fields always refer to the same object. If any of
 * the three lookups fails, bind throws with that view's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowAccountAlertsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnComplete;

  @NonNull
  public final ConstraintLayout clAccountAlert;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CustomTextView tvTitle;

  private RowAccountAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnComplete, @NonNull ConstraintLayout clAccountAlert,
      @NonNull AppCompatImageView ivIcon, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clAccountAlert = clAccountAlert;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAccountAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAccountAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row's root, which bind then casts.
    View root = inflater.inflate(R.layout.row_account_alerts, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAccountAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // btnComplete is checked first. If it is missing, the method stops at once and reports it,
      // and ivIcon and tvTitle are never searched.
      id = R.id.btnComplete;
      CustomMaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because the id search covers only the
      // root's descendants. No null check is needed here, but a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clAccountAlert = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast root is passed for both rootView and clAccountAlert.
      return new RowAccountAlertsBinding((ConstraintLayout) rootView, btnComplete, clAccountAlert,
          ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
