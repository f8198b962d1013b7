/*
 * Binds the views of the trasaction_simulation_dialog layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also wrap a root that
 * was inflated elsewhere. bind resolves each child id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The fields are final and set once in
 * the private constructor, so one binding always refers to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class TrasactionSimulationDialogBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned by getRoot as the view to display.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailsCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAmountDetails;

  @NonNull
  public final View seprator;

  @NonNull
  public final CustomToastView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView tvTotalValue;

  private TrasactionSimulationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDetailsCard, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAmountDetails, @NonNull View seprator,
      @NonNull CustomToastView tvDescription, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView tvTotalValue) {
    this.rootView = rootView;
    this.clDetailsCard = clDetailsCard;
    this.ivClose = ivClose;
    this.llAmountDetails = llAmountDetails;
    this.seprator = seprator;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrasactionSimulationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, so use the
    // three-argument form when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrasactionSimulationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the explicit addView below attaches the view; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.trasaction_simulation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrasactionSimulationDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that
    // failed, skipping the return; the lookup order fixes which id is reported when several are
    // missing, e.g. if ivClose and tvTotal are both absent, ivClose is named.
    missingId: {
      id = R.id.clDetailsCard;
      ConstraintLayout clDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAmountDetails;
      LinearLayout llAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (llAmountDetails == null) {
        break missingId;
      }

      id = R.id.seprator;
      View seprator = ViewBindings.findChildViewById(rootView, id);
      if (seprator == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomToastView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws ClassCastException.
      return new TrasactionSimulationDialogBinding((LinearLayout) rootView, clDetailsCard, ivClose,
          llAmountDetails, seprator, tvDescription, tvTitle, tvTotal, tvTotalValue);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
