/*
 * Wraps the add_on_package_dialog layout: a constraint-layout root with two nested constraint
 * layouts, a header, a scroll view, a payment-method control, a recycler list and two header
 * texts, each exposed as a final field. Construction goes through inflate or bind. inflate creates
 * the tree from R.layout.add_on_package_dialog and passes it to bind, which finds all nine
 * children by ID before calling the private constructor. If any lookup returns null, no instance
 * is made and a NullPointerException names the first missing view in lookup order.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.PaymentMethodControlV1;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class AddOnPackageDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddon;

  @NonNull
  public final ConstraintLayout clPaymentJourney;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PaymentMethodControlV1 pmc;

  @NonNull
  public final CustomRecyclerView rvAddOnList;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  private AddOnPackageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddon, @NonNull ConstraintLayout clPaymentJourney,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView nsv, @NonNull PaymentMethodControlV1 pmc,
      @NonNull CustomRecyclerView rvAddOnList, @NonNull CustomTextView tvHeaderDesc,
      @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.clAddon = clAddon;
    this.clPaymentJourney = clPaymentJourney;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.nsv = nsv;
    this.pmc = pmc;
    this.rvAddOnList = rvAddOnList;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOnPackageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false attach, so the returned root has no parent and the caller
    // must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOnPackageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params during inflation. The view is added to it
    // afterward only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_on_package_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOnPackageDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    // The nine lookups run top to bottom. With clAddon and clPaymentJourney present but ivClose
    // absent, the block exits at the third check with id equal to R.id.ivClose, and the remaining
    // six views are never searched.
    missingId: {
      id = R.id.clAddon;
      ConstraintLayout clAddon = ViewBindings.findChildViewById(rootView, id);
      if (clAddon == null) {
        break missingId;
      }

      id = R.id.clPaymentJourney;
      ConstraintLayout clPaymentJourney = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentJourney == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pmc;
      PaymentMethodControlV1 pmc = ViewBindings.findChildViewById(rootView, id);
      if (pmc == null) {
        break missingId;
      }

      id = R.id.rvAddOnList;
      CustomRecyclerView rvAddOnList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddOnList == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type, and this
      // happens only after all children were already found.
      return new AddOnPackageDialogBinding((ConstraintLayout) rootView, clAddon, clPaymentJourney,
          ivClose, llHeader, nsv, pmc, rvAddOnList, tvHeaderDesc, tvHeaderTitle);
    }
    // getResourceName gives the package:type/entry form of the ID, which becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
