/*
 * Binds the item_setting_sdk row: a ConstraintLayout root with a SwitchCompat, one name text view
 * and a divider view, exposed as final fields. Both inflate overloads end in bind, which looks up
 * the three children in order and either builds the holder or throws naming the first one missing.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class ItemSettingSdkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat sbOption;

  @NonNull
  public final CustomTextView tvSettingName;

  /**
   * Typed as a plain View, so the lookup accepts any view carrying that ID.
   */
  @NonNull
  public final View viewDivider;

  private ItemSettingSdkBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat sbOption,
      @NonNull CustomTextView tvSettingName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.sbOption = sbOption;
    this.tvSettingName = tvSettingName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching is done below. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_setting_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSdkBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // For example, if the switch exists but tvSettingName does not, id is left at
      // R.id.tvSettingName and the divider is never looked up.
      id = R.id.sbOption;
      SwitchCompat sbOption = ViewBindings.findChildViewById(rootView, id);
      if (sbOption == null) {
        break missingId;
      }

      id = R.id.tvSettingName;
      CustomTextView tvSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout gives ClassCastException
      // only after all three children are found.
      return new ItemSettingSdkBinding((ConstraintLayout) rootView, sbOption, tvSettingName,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
