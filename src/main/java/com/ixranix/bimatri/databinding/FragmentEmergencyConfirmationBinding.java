/*
 * Binds the emergency-confirmation layout and exposes fourteen descendant views of its
 * ConstraintLayout root. These are two ConstraintLayouts, two LinearLayouts, a MaterialCardView, a
 * Guideline, a plain View, an image, a CustomButton and five CustomTextViews. Either inflate
 * overload produces the view tree and delegates to bind, which finds every child by id before
 * calling the private constructor. Because construction is all-or-nothing, a returned binding has
 * every field set, and the class keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentEmergencyConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton cbYesGot;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Guideline is a View subclass, so it is found by id like any other child even though it only
   * serves to position other views.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final MaterialCardView mcNote;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvBprice;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvPurchase;

  @NonNull
  public final CustomTextView tvTittle;

  /**
   * Declared as a plain View, so any view type carrying the view2 id satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private FragmentEmergencyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton cbYesGot, @NonNull ConstraintLayout constraint,
      @NonNull Guideline guideline7, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutDetails, @NonNull LinearLayout llItems,
      @NonNull LinearLayout llPay, @NonNull MaterialCardView mcNote,
      @NonNull CustomTextView tvBalance, @NonNull CustomTextView tvBprice,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvPurchase,
      @NonNull CustomTextView tvTittle, @NonNull View view2) {
    this.rootView = rootView;
    this.cbYesGot = cbYesGot;
    this.constraint = constraint;
    this.guideline7 = guideline7;
    this.ivIcon = ivIcon;
    this.layoutDetails = layoutDetails;
    this.llItems = llItems;
    this.llPay = llPay;
    this.mcNote = mcNote;
    this.tvBalance = tvBalance;
    this.tvBprice = tvBprice;
    this.tvDescription = tvDescription;
    this.tvPurchase = tvPurchase;
    this.tvTittle = tvTittle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emergency_confirmation, parent, false);
    // Attaching by hand after inflating with false keeps root as the inflated layout. A null
    // parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null breaks out of the block. For example,
    // with mcNote and view2 both absent, mcNote is reported and view2 is never searched for.
    missingId: {
      id = R.id.cbYesGot;
      CustomButton cbYesGot = ViewBindings.findChildViewById(rootView, id);
      if (cbYesGot == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not be found by these lookups.
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.mcNote;
      MaterialCardView mcNote = ViewBindings.findChildViewById(rootView, id);
      if (mcNote == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBprice;
      CustomTextView tvBprice = ViewBindings.findChildViewById(rootView, id);
      if (tvBprice == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      CustomTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so other root types throw ClassCastException
      // even after all fourteen lookups succeed.
      return new FragmentEmergencyConfirmationBinding((ConstraintLayout) rootView, cbYesGot,
          constraint, guideline7, ivIcon, layoutDetails, llItems, llPay, mcNote, tvBalance, tvBprice,
          tvDescription, tvPurchase, tvTittle, view2);
    }
    // id still holds the value set just before the failing lookup, so the name resolved here
    // belongs to that view, prefixed by package and resource type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
