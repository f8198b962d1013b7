/*
 * Gives typed, non-null references to the views of the qris_purchase_summary_dialog layout, whose
 * root is a LinearLayout. The inflate overloads build the layout and pass its root to bind. bind
 * looks up 14 child views by ID in a fixed order and, if all are present, stores them through the
 * private constructor. The first absent ID ends the lookups with a NullPointerException naming it.
 * All fields are final, so a binding never changes after it is built.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class QrisPurchaseSummaryDialogBinding implements ViewBinding {
  /**
   * Root of the layout. It is the same object passed to bind, cast to LinearLayout, and it is the
   * value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailsCard;

  @NonNull
  public final CustomTextView ctTitle;

  @NonNull
  public final ConstraintLayout ecLayoutDetails;

  @NonNull
  public final LinearLayout ecllItems;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomMaterialButton ivOk;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Called only from bind, after every argument was checked for null.
   */
  private QrisPurchaseSummaryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDetailsCard, @NonNull CustomTextView ctTitle,
      @NonNull ConstraintLayout ecLayoutDetails, @NonNull LinearLayout ecllItems,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull ImageView ivClose,
      @NonNull CustomMaterialButton ivOk, @NonNull ImageView ivToastIcon,
      @NonNull ConstraintLayout layoutDetails, @NonNull ConstraintLayout layoutToast,
      @NonNull LinearLayout llItems, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clDetailsCard = clDetailsCard;
    this.ctTitle = ctTitle;
    this.ecLayoutDetails = ecLayoutDetails;
    this.ecllItems = ecllItems;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivClose = ivClose;
    this.ivOk = ivOk;
    this.ivToastIcon = ivToastIcon;
    this.layoutDetails = layoutDetails;
    this.layoutToast = layoutToast;
    this.llItems = llItems;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left without parent-derived layout params and is not added
   * anywhere.
   */
  @NonNull
  public static QrisPurchaseSummaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static QrisPurchaseSummaryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself. Attaching,
    // when asked for, is done by the addView call below.
    View root = inflater.inflate(R.layout.qris_purchase_summary_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrisPurchaseSummaryDialogBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after a break knows which lookup failed.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, with ivOk absent,
    // ivToastIcon and the views after it are never looked up, and the error names ivOk.
    missingId: {
      id = R.id.clDetailsCard;
      // Returns null when no view below rootView has this ID. A view of another class with this ID
      // raises ClassCastException at this assignment instead.
      ConstraintLayout clDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsCard == null) {
        break missingId;
      }

      id = R.id.ctTitle;
      CustomTextView ctTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctTitle == null) {
        break missingId;
      }

      id = R.id.ecLayoutDetails;
      ConstraintLayout ecLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (ecLayoutDetails == null) {
        break missingId;
      }

      id = R.id.ecllItems;
      LinearLayout ecllItems = ViewBindings.findChildViewById(rootView, id);
      if (ecllItems == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOk;
      CustomMaterialButton ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.ivToastIcon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutToast;
      ConstraintLayout layoutToast = ViewBindings.findChildViewById(rootView, id);
      if (layoutToast == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 14 views were found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new QrisPurchaseSummaryDialogBinding((LinearLayout) rootView, clDetailsCard, ctTitle,
          ecLayoutDetails, ecllItems, guideline7, guideline8, ivClose, ivOk, ivToastIcon,
          layoutDetails, layoutToast, llItems, tvMessage, tvTitle);
    }
    // Resolves the failing ID to its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
