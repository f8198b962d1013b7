/*
 * Binds the views of the control_contextual_new layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind resolves
 * every required child by id, and a binding is created only when all of them are found, so every
 * field of an instance is non-null. The root must be a LinearLayout, and it fills both rootView
 * and llMain.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class ControlContextualNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clType1;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivArrow1;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llControlContextual;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final CustomTextView tvActionTitle;

  @NonNull
  public final CustomTextView tvTittle;

  private ControlContextualNewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clType1,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrow1,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llControlContextual,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llView,
      @NonNull CustomTabLayout tabLayout, @NonNull CustomTextView tvActionTitle,
      @NonNull CustomTextView tvTittle) {
    this.rootView = rootView;
    this.cl = cl;
    this.clHeader = clHeader;
    this.clType1 = clType1;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.llAction = llAction;
    this.llControlContextual = llControlContextual;
    this.llMain = llMain;
    this.llView = llView;
    this.tabLayout = tabLayout;
    this.tvActionTitle = tvActionTitle;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlContextualNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlContextualNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent is still used to build the root's layout params. Attaching is left to
    // the flag below, so the root is what gets bound in both cases.
    View root = inflater.inflate(R.layout.control_contextual_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlContextualNewBinding bind(@NonNull View rootView) {
    // id holds whichever id is being looked up, so after a break it names the first required view
    // that was not found. The checks run in field order, so if several views are missing, only the
    // earliest one is reported.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clType1;
      ConstraintLayout clType1 = ViewBindings.findChildViewById(rootView, id);
      if (clType1 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      AppCompatImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llControlContextual;
      LinearLayout llControlContextual = ViewBindings.findChildViewById(rootView, id);
      if (llControlContextual == null) {
        break missingId;
      }

      // The root itself stands in for llMain, with no lookup. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view exception.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llView;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      CustomTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Example: if only tabLayout is absent, every lookup before it succeeds, the break skips
      // this return, and the exception names tabLayout.
      return new ControlContextualNewBinding((LinearLayout) rootView, cl, clHeader, clType1, ivArrow,
          ivArrow1, llAction, llControlContextual, llMain, llView, tabLayout, tvActionTitle,
          tvTittle);
    }
    // Reached only through a break. The numeric id is turned into its resource name, in the form
    // "com.ixranix.bimatri:id/tvTittle", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding ends here, so a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
