/*
 * Holds typed references to the views of the control_quiz layout, whose ConstraintLayout root is
 * also exposed as layoutProfile. inflate builds the tree and bind resolves errorView, the answer
 * list rvQuizAns, three text views and view1 by id, in that order. The first id it cannot find
 * ends bind with a NullPointerException naming it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class ControlQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView errorView;

  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final RecyclerView rvQuizAns;

  @NonNull
  public final CustomTextView tvQuestion;

  @NonNull
  public final CustomTextView tvSeeDetails;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * Typed as plain View, so bind accepts a widget of any class with this id, and no cast can fail
   * for it.
   */
  @NonNull
  public final View view1;

  private ControlQuizBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToastView errorView,
      @NonNull ConstraintLayout layoutProfile, @NonNull RecyclerView rvQuizAns,
      @NonNull CustomTextView tvQuestion, @NonNull CustomTextView tvSeeDetails,
      @NonNull CustomTextView tvTittle, @NonNull View view1) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layoutProfile = layoutProfile;
    this.rvQuizAns = rvQuizAns;
    this.tvQuestion = tvQuestion;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTittle = tvTittle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the new root rather than parent,
   * which bind requires. Attaching follows through addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ControlQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlQuizBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.errorView;
      CustomToastView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast, not searched, because findChildViewById looks only beneath it. A root
      // that is not a ConstraintLayout throws ClassCastException here, after errorView has been
      // found.
      ConstraintLayout layoutProfile = (ConstraintLayout) rootView;

      id = R.id.rvQuizAns;
      RecyclerView rvQuizAns = ViewBindings.findChildViewById(rootView, id);
      if (rvQuizAns == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      CustomTextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned views; the root is passed both as
      // rootView and through layoutProfile.
      return new ControlQuizBinding((ConstraintLayout) rootView, errorView, layoutProfile,
          rvQuizAns, tvQuestion, tvSeeDetails, tvTittle, view1);
    }
    // Example message for a missing rvQuizAns: "Missing required view with ID:
    // com.ixranix.bimatri:id/rvQuizAns".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
