/*
 * Binds the item_header_setting_sdk row: a ConstraintLayout root with a SwitchCompat, a title and
 * a subtitle text view, and a divider view, all exposed as final fields. It differs from
 * ItemSettingSdkBinding only by the extra subtitle view. It follows the same inflate-then-bind
 * path, in which every required child is checked before the holder is built.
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

public final class ItemHeaderSettingSdkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat sbOption;

  @NonNull
  public final CustomTextView tvSettingName;

  @NonNull
  public final CustomTextView tvSettingSubTitle;

  /**
   * Typed as a plain View, so any widget carrying the viewDivider ID satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemHeaderSettingSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat sbOption, @NonNull CustomTextView tvSettingName,
      @NonNull CustomTextView tvSettingSubTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.sbOption = sbOption;
    this.tvSettingName = tvSettingName;
    this.tvSettingSubTitle = tvSettingSubTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSettingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSettingSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_header_setting_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSettingSdkBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // The order of checks is sbOption, tvSettingName, tvSettingSubTitle, viewDivider. A layout
      // lacking both the subtitle and the divider therefore reports tvSettingSubTitle.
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

      id = R.id.tvSettingSubTitle;
      CustomTextView tvSettingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSubTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ItemHeaderSettingSdkBinding((ConstraintLayout) rootView, sbOption, tvSettingName,
          tvSettingSubTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
