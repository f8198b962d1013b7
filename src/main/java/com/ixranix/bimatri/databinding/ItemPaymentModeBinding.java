/*
 * Gives typed access to the five child views of the item_payment_mode layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind checks ivArrow, rlAtm,
 * rvItems, tvAtmTitle and view1 in that order and fails on the first one absent, so the
 * constructor only ever receives non-null views.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class ItemPaymentModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAtm;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final CustomTextView tvAtmTitle;

  /**
   * Declared as plain View, so bind accepts any view class found under this ID.
   */
  @NonNull
  public final View view1;

  private ItemPaymentModeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull RelativeLayout rlAtm,
      @NonNull RecyclerView rvItems, @NonNull CustomTextView tvAtmTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlAtm = rlAtm;
    this.rvItems = rvItems;
    this.tvAtmTitle = tvAtmTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the value given to bind is this layout's root and
    // never the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentModeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rlAtm;
      RelativeLayout rlAtm = ViewBindings.findChildViewById(rootView, id);
      if (rlAtm == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvAtmTitle;
      CustomTextView tvAtmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ItemPaymentModeBinding((LinearLayout) rootView, ivArrow, rlAtm, rvItems,
          tvAtmTitle, view1);
    }
    // The message names the first missing view; for example, it ends in id/rvItems when only that
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
