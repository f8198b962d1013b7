/*
 * Holds typed references to the views of the fragment_interest layout: the root ConstraintLayout
 * plus eight children, including a button, a toast view, a RecyclerView, a shimmer layout and two
 * text views. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * every child by ID and stops at the first one that is missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class FragmentInterestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnGetStarted;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final RecyclerView rvInterest;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvHelloUser;

  @NonNull
  public final CustomTextView tvMsg;

  @NonNull
  public final View vLine;

  private FragmentInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnGetStarted, @NonNull CustomToastView customToastView,
      @NonNull LinearLayout llActions, @NonNull RecyclerView rvInterest,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull CustomTextView tvHelloUser,
      @NonNull CustomTextView tvMsg, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.customToastView = customToastView;
    this.llActions = llActions;
    this.rvInterest = rvInterest;
    this.shimmerView = shimmerView;
    this.tvHelloUser = tvHelloUser;
    this.tvMsg = tvMsg;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params. Attaching,
    // when requested, is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_interest, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the ID being searched. Only the first
    // absent view is reported: if both tvMsg and vLine are missing, the message names tvMsg.
    missingId: {
      id = R.id.btnGetStarted;
      // The generic lookup result is checked against the declared type on assignment, so a view of
      // another class with this ID throws ClassCastException here.
      CustomButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.rvInterest;
      RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvHelloUser;
      CustomTextView tvHelloUser = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloUser == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      CustomTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Declared as a plain View, so any widget with the vLine ID is accepted without a type
      // failure.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type fails
      // here.
      return new FragmentInterestBinding((ConstraintLayout) rootView, btnGetStarted,
          customToastView, llActions, rvInterest, shimmerView, tvHelloUser, tvMsg, vLine);
    }
    // Converts the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
