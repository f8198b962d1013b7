/*
 * Caches the views of the control_mfs_card layout in public final fields so callers can reach them
 * directly. Either inflate overload builds the tree from that resource and passes its root to
 * bind. bind looks up each required child by id and returns a binding only when all are present;
 * otherwise it throws, naming the first missing id. getRoot returns the top ConstraintLayout that
 * bind was given.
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
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so code written against that interface can retrieve the root view of this
 * card through getRoot.
 */
public final class ControlMfsCardBinding implements ViewBinding {
  /**
   * Not found by id: it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final LinearLayout llCardNumber;

  @NonNull
  public final LinearLayout llDetailsView;

  @NonNull
  public final LinearLayout llLimit;

  @NonNull
  public final LinearLayout llRedText;

  @NonNull
  public final LinearLayout llTotalSaldo;

  @NonNull
  public final LinearLayout llValue3;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvPayDueText;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotalRealValue;

  @NonNull
  public final CustomTextView tvTotalTitle;

  @NonNull
  public final CustomTextView tvTotalValue;

  @NonNull
  public final CustomTextView tvTotalValueDot;

  @NonNull
  public final CustomTextView tvValue2;

  @NonNull
  public final CustomTextView tvValue2Value;

  @NonNull
  public final CustomTextView tvValue3;

  @NonNull
  public final CustomTextView tvValue3Value;

  /**
   * Declared as a plain View, so only base View methods are available on it without a cast; the
   * same holds for vvTotalSaldo.
   */
  @NonNull
  public final View vvLimit;

  @NonNull
  public final View vvTotalSaldo;

  /**
   * Reached only from bind after all lookups succeeded, so it stores its arguments without
   * checking them.
   */
  private ControlMfsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dataView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivRightArrow, @NonNull LinearLayout llCardNumber,
      @NonNull LinearLayout llDetailsView, @NonNull LinearLayout llLimit,
      @NonNull LinearLayout llRedText, @NonNull LinearLayout llTotalSaldo,
      @NonNull LinearLayout llValue3, @NonNull CustomTextView tvDescription,
      @NonNull CustomTextView tvPayDueText, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotalRealValue, @NonNull CustomTextView tvTotalTitle,
      @NonNull CustomTextView tvTotalValue, @NonNull CustomTextView tvTotalValueDot,
      @NonNull CustomTextView tvValue2, @NonNull CustomTextView tvValue2Value,
      @NonNull CustomTextView tvValue3, @NonNull CustomTextView tvValue3Value, @NonNull View vvLimit,
      @NonNull View vvTotalSaldo) {
    // Final assignments fix these references for the lifetime of the binding; rebinding a
    // different tree requires a new call to bind.
    this.rootView = rootView;
    this.dataView = dataView;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.llCardNumber = llCardNumber;
    this.llDetailsView = llDetailsView;
    this.llLimit = llLimit;
    this.llRedText = llRedText;
    this.llTotalSaldo = llTotalSaldo;
    this.llValue3 = llValue3;
    this.tvDescription = tvDescription;
    this.tvPayDueText = tvPayDueText;
    this.tvTitle = tvTitle;
    this.tvTotalRealValue = tvTotalRealValue;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvTotalValueDot = tvTotalValueDot;
    this.tvValue2 = tvValue2;
    this.tvValue2Value = tvValue2Value;
    this.tvValue3 = tvValue3;
    this.tvValue3Value = tvValue3Value;
    this.vvLimit = vvLimit;
    this.vvTotalSaldo = vvTotalSaldo;
  }

  /**
   * Returns the object stored at construction, which is the rootView passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for placing the returned root
   * into a container.
   */
  @NonNull
  public static ControlMfsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ControlMfsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the layout's top view; with
    // true, LayoutInflater would return the parent instead, and bind would then receive the
    // parent.
    View root = inflater.inflate(R.layout.control_mfs_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated here or elsewhere and requires every listed child id to be present
   * beneath rootView.
   */
  @NonNull
  public static ControlMfsCardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early exit it still holds the id that could not be
    // found.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception
    // below.
    missingId: {
      // dataView is checked first, so a layout missing several views reports this one whenever it
      // is among them.
      id = R.id.dataView;
      // An unchecked generic cast happens on assignment, so a view with the right id but the wrong
      // class causes ClassCastException instead of a missing-id error.
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llCardNumber;
      LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.llDetailsView;
      LinearLayout llDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsView == null) {
        break missingId;
      }

      id = R.id.llLimit;
      LinearLayout llLimit = ViewBindings.findChildViewById(rootView, id);
      if (llLimit == null) {
        break missingId;
      }

      id = R.id.llRedText;
      LinearLayout llRedText = ViewBindings.findChildViewById(rootView, id);
      if (llRedText == null) {
        break missingId;
      }

      id = R.id.llTotalSaldo;
      LinearLayout llTotalSaldo = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSaldo == null) {
        break missingId;
      }

      id = R.id.llValue3;
      LinearLayout llValue3 = ViewBindings.findChildViewById(rootView, id);
      if (llValue3 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPayDueText;
      CustomTextView tvPayDueText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDueText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRealValue;
      CustomTextView tvTotalRealValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRealValue == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      CustomTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueDot;
      CustomTextView tvTotalValueDot = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueDot == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      CustomTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue2Value;
      CustomTextView tvValue2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2Value == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      CustomTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue3Value;
      CustomTextView tvValue3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3Value == null) {
        break missingId;
      }

      id = R.id.vvLimit;
      View vvLimit = ViewBindings.findChildViewById(rootView, id);
      if (vvLimit == null) {
        break missingId;
      }

      id = R.id.vvTotalSaldo;
      View vvTotalSaldo = ViewBindings.findChildViewById(rootView, id);
      if (vvTotalSaldo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ControlMfsCardBinding((ConstraintLayout) rootView, dataView, ivIcon, ivRightArrow,
          llCardNumber, llDetailsView, llLimit, llRedText, llTotalSaldo, llValue3, tvDescription,
          tvPayDueText, tvTitle, tvTotalRealValue, tvTotalTitle, tvTotalValue, tvTotalValueDot,
          tvValue2, tvValue2Value, tvValue3, tvValue3Value, vvLimit, vvTotalSaldo);
    }
    // Converts the stored numeric id into its resource name so the message names the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch as NullPointerException, which callers must catch under that type
    // if they want to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
