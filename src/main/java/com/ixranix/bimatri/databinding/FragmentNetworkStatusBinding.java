/*
 * Wraps the fragment_network_status layout in an object that holds its root ConstraintLayout and
 * eight typed child views, most of them from the selvifen controls package. The inflate overloads
 * create the view tree from the layout resource and pass it to bind, which can also take an
 * existing tree. bind searches for the children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so every field of a returned object is
 * set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentNetworkStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnDeviceSetting;

  @NonNull
  public final CustomRecyclerView crvNetworkSteps;

  @NonNull
  public final CustomToastView ctvNetworkStatus;

  /**
   * This field is typed as plain View, so any view class under the divider18 id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider18;

  @NonNull
  public final CustomTextView tvNetworkSetting;

  @NonNull
  public final CustomTextView tvNetworkStep;

  @NonNull
  public final CustomTextView tvRefNetworkDesc;

  @NonNull
  public final CustomTextView tvRefNetworkTitle;

  private FragmentNetworkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnDeviceSetting, @NonNull CustomRecyclerView crvNetworkSteps,
      @NonNull CustomToastView ctvNetworkStatus, @NonNull View divider18,
      @NonNull CustomTextView tvNetworkSetting, @NonNull CustomTextView tvNetworkStep,
      @NonNull CustomTextView tvRefNetworkDesc, @NonNull CustomTextView tvRefNetworkTitle) {
    this.rootView = rootView;
    this.btnDeviceSetting = btnDeviceSetting;
    this.crvNetworkSteps = crvNetworkSteps;
    this.ctvNetworkStatus = ctvNetworkStatus;
    this.divider18 = divider18;
    this.tvNetworkSetting = tvNetworkSetting;
    this.tvNetworkStep = tvNetworkStep;
    this.tvRefNetworkDesc = tvRefNetworkDesc;
    this.tvRefNetworkTitle = tvRefNetworkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. The branch below
    // attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out past the return and leaves id on that view.
    // For example, if btnDeviceSetting is found but crvNetworkSteps is not, the exception names
    // crvNetworkSteps, and the six later ids are never searched.
    missingId: {
      id = R.id.btnDeviceSetting;
      CustomButton btnDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSetting == null) {
        break missingId;
      }

      id = R.id.crvNetworkSteps;
      CustomRecyclerView crvNetworkSteps = ViewBindings.findChildViewById(rootView, id);
      if (crvNetworkSteps == null) {
        break missingId;
      }

      id = R.id.ctvNetworkStatus;
      CustomToastView ctvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.tvNetworkSetting;
      CustomTextView tvNetworkSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSetting == null) {
        break missingId;
      }

      id = R.id.tvNetworkStep;
      CustomTextView tvNetworkStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStep == null) {
        break missingId;
      }

      id = R.id.tvRefNetworkDesc;
      CustomTextView tvRefNetworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tvRefNetworkTitle;
      CustomTextView tvRefNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefNetworkTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // even when all eight children were found.
      return new FragmentNetworkStatusBinding((ConstraintLayout) rootView, btnDeviceSetting,
          crvNetworkSteps, ctvNetworkStatus, divider18, tvNetworkSetting, tvNetworkStep,
          tvRefNetworkDesc, tvRefNetworkTitle);
    }
    // The numeric id left from the failed lookup is turned into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
