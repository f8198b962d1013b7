/*
 * Gives typed access to the views of the sim_information_dialog layout: one ImageView, two
 * LinearLayouts and eight CustomTextViews under a LinearLayout root. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each view by ID in a fixed order and, only if
 * all eleven are found, hands them to the private constructor. The first missing view stops
 * binding with a NullPointerException that names that view's resource.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomTextView;

/**
 * Holds typed references to the views of the sim_information_dialog layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class SimInformationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the constructor from bind's lookups, so callers
   * read them directly instead of calling findViewById.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CustomTextView tvActiveValue;

  @NonNull
  public final CustomTextView tvCardNumValue;

  @NonNull
  public final CustomTextView tvCardTypeValue;

  @NonNull
  public final CustomTextView tvCategeoryValue;

  @NonNull
  public final CustomTextView tvDeviceValue;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvType;

  @NonNull
  public final CustomTextView tvUserValue;

  /**
   * Reachable only from bind, which passes each view in the same order the fields are declared.
   */
  private SimInformationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linear, @NonNull LinearLayout llType,
      @NonNull CustomTextView tvActiveValue, @NonNull CustomTextView tvCardNumValue,
      @NonNull CustomTextView tvCardTypeValue, @NonNull CustomTextView tvCategeoryValue,
      @NonNull CustomTextView tvDeviceValue, @NonNull CustomTextView tvTittle,
      @NonNull CustomTextView tvType, @NonNull CustomTextView tvUserValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linear = linear;
    this.llType = llType;
    this.tvActiveValue = tvActiveValue;
    this.tvCardNumValue = tvCardNumValue;
    this.tvCardTypeValue = tvCardTypeValue;
    this.tvCategeoryValue = tvCategeoryValue;
    this.tvDeviceValue = tvDeviceValue;
    this.tvTittle = tvTittle;
    this.tvType = tvType;
    this.tvUserValue = tvUserValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own root, the one bind
    // searches; parent only supplies layout params.
    View root = inflater.inflate(R.layout.sim_information_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimInformationDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById is generic, so the cast to the field's type happens on assignment: a
      // view found under this ID but of another type throws ClassCastException instead of reaching
      // the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // From here on each lookup expects a CustomTextView; the eight text views are looked up in
      // the order they are passed to the constructor.
      id = R.id.tvActiveValue;
      CustomTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tvCardNumValue;
      CustomTextView tvCardNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumValue == null) {
        break missingId;
      }

      id = R.id.tvCardTypeValue;
      CustomTextView tvCardTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeValue == null) {
        break missingId;
      }

      id = R.id.tvCategeoryValue;
      CustomTextView tvCategeoryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCategeoryValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceValue;
      CustomTextView tvDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvType;
      CustomTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserValue;
      CustomTextView tvUserValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is cast to LinearLayout only
      // here, so a root of another type throws ClassCastException after the lookups succeed.
      return new SimInformationDialogBinding((LinearLayout) rootView, ivClose, linear, llType, tvActiveValue, tvCardNumValue, tvCardTypeValue, tvCategeoryValue, tvDeviceValue, tvTittle, tvType, tvUserValue);
    }
    // Example: if ivClose and linear are found but llType is not, id holds R.id.llType,
    // getResourceName returns a name of the form package:id/llType, and the message ends with that
    // name; views later in the order are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
