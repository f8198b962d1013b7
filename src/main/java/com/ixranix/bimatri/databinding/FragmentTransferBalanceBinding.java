/*
 * Inflates or wraps the transfer-balance fragment layout and exposes its root plus 31 child views
 * as typed final fields. Both inflate overloads end in bind. bind looks up every child by id in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. The constructor is private and runs only after every lookup has passed, so a
 * binding that exists never holds a null view. The layout root must be a ConstraintLayout, because
 * bind casts the given view to that type before storing it.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomSuffixEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.RecipientNumberWidget;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Every field is final and set once by the constructor, so the set of views a binding refers to is
 * fixed for its whole life; the class only holds references and never changes the views.
 */
public final class FragmentTransferBalanceBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; unlike the other fields it is not found by
   * id, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnChooseNominal;

  @NonNull
  public final CustomButton btnInputAmount;

  @NonNull
  public final CustomButton cbPayNow;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clInputAmount;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CustomTextInputLayout ctilEnterAmount;

  @NonNull
  public final CustomToastView customAlert;

  @NonNull
  public final CustomToastView customToastView;

  /**
   * Like every other child, this is found at any depth under the root, so it can be moved to
   * another container in the layout without changing bind, as long as its id and its type stay the
   * same.
   */
  @NonNull
  public final CustomSuffixEditText etEnterAmount;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final MaterialCardView mcNote;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecipientNumberWidget rnMobileNumber;

  @NonNull
  public final CustomRecyclerView rvAmountList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvAmount;

  @NonNull
  public final CustomTextView tvBalance;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvError;

  @NonNull
  public final CustomTextView tvPoint1;

  @NonNull
  public final CustomTextView tvPoint2;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvServiceFee;

  @NonNull
  public final CustomTextView tvServiceFeeValue;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvValid;

  /**
   * Private, so bind is the only way to build a binding; it stores the arguments as given and does
   * no checks of its own, relying on bind having rejected every null lookup first.
   */
  private FragmentTransferBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnChooseNominal, @NonNull CustomButton btnInputAmount,
      @NonNull CustomButton cbPayNow, @NonNull ConstraintLayout clFirst,
      @NonNull ConstraintLayout clInputAmount, @NonNull ConstraintLayout clSelection,
      @NonNull ConstraintLayout constraint, @NonNull CustomTextInputLayout ctilEnterAmount,
      @NonNull CustomToastView customAlert, @NonNull CustomToastView customToastView,
      @NonNull CustomSuffixEditText etEnterAmount, @NonNull AppCompatImageView ivError,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llError, @NonNull MaterialCardView mcNote,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecipientNumberWidget rnMobileNumber,
      @NonNull CustomRecyclerView rvAmountList, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvAmount, @NonNull CustomTextView tvBalance,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvError,
      @NonNull CustomTextView tvPoint1, @NonNull CustomTextView tvPoint2,
      @NonNull CustomTextView tvPrice, @NonNull CustomTextView tvServiceFee,
      @NonNull CustomTextView tvServiceFeeValue, @NonNull CustomTextView tvTittle,
      @NonNull CustomTextView tvValid) {
    this.rootView = rootView;
    this.btnChooseNominal = btnChooseNominal;
    this.btnInputAmount = btnInputAmount;
    this.cbPayNow = cbPayNow;
    this.clFirst = clFirst;
    this.clInputAmount = clInputAmount;
    this.clSelection = clSelection;
    this.constraint = constraint;
    this.ctilEnterAmount = ctilEnterAmount;
    this.customAlert = customAlert;
    this.customToastView = customToastView;
    this.etEnterAmount = etEnterAmount;
    this.ivError = ivError;
    this.llBalance = llBalance;
    this.llDescription = llDescription;
    this.llError = llError;
    this.mcNote = mcNote;
    this.nestedScrollView = nestedScrollView;
    this.rnMobileNumber = rnMobileNumber;
    this.rvAmountList = rvAmountList;
    this.shimmerView = shimmerView;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPrice = tvPrice;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceFeeValue = tvServiceFeeValue;
    this.tvTittle = tvTittle;
    this.tvValid = tvValid;
  }

  /**
   * Returns the same root object on every call, the one passed to bind, so all child fields refer
   * to views inside its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout parameters declared on the XML root are not applied and the root is
   * not attached anywhere; the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentTransferBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here whatever attachToParent is, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; a non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_transfer_balance, parent, false);
    // Attaching after inflation adds the root as the last child of parent, carrying the layout
    // parameters generated during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, such as the one produced by the inflate overloads. Each
   * found child must have its declared type, or the implicit cast on assignment throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTransferBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throwing code
    // below it, leaving id set to the resource id of the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null; if both btnInputAmount and
      // tvValid were absent, only btnInputAmount would be reported because it is checked earlier.
      id = R.id.btnChooseNominal;
      CustomButton btnChooseNominal = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseNominal == null) {
        break missingId;
      }

      id = R.id.btnInputAmount;
      CustomButton btnInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAmount == null) {
        break missingId;
      }

      id = R.id.cbPayNow;
      CustomButton cbPayNow = ViewBindings.findChildViewById(rootView, id);
      if (cbPayNow == null) {
        break missingId;
      }

      id = R.id.clFirst;
      ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clInputAmount;
      ConstraintLayout clInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (clInputAmount == null) {
        break missingId;
      }

      id = R.id.clSelection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.ctilEnterAmount;
      CustomTextInputLayout ctilEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (ctilEnterAmount == null) {
        break missingId;
      }

      id = R.id.customAlert;
      CustomToastView customAlert = ViewBindings.findChildViewById(rootView, id);
      if (customAlert == null) {
        break missingId;
      }

      // customAlert and customToastView share a type but have separate ids, so each must be
      // present on its own for binding to succeed.
      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.etEnterAmount;
      CustomSuffixEditText etEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.mcNote;
      MaterialCardView mcNote = ViewBindings.findChildViewById(rootView, id);
      if (mcNote == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rnMobileNumber;
      RecipientNumberWidget rnMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (rnMobileNumber == null) {
        break missingId;
      }

      id = R.id.rvAmountList;
      CustomRecyclerView rvAmountList = ViewBindings.findChildViewById(rootView, id);
      if (rvAmountList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      CustomTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      CustomTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvPoint1;
      CustomTextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      CustomTextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvServiceFee;
      CustomTextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tvServiceFeeValue;
      CustomTextView tvServiceFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFeeValue == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // This is the last of the 31 checks; falling through it means every child was found and none
      // of the locals is null.
      id = R.id.tvValid;
      CustomTextView tvValid = ViewBindings.findChildViewById(rootView, id);
      if (tvValid == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups pass, so a root of the wrong
      // type that is also missing a child reports the missing child rather than a
      // ClassCastException.
      return new FragmentTransferBalanceBinding((ConstraintLayout) rootView, btnChooseNominal,
          btnInputAmount, cbPayNow, clFirst, clInputAmount, clSelection, constraint,
          ctilEnterAmount, customAlert, customToastView, etEnterAmount, ivError, llBalance,
          llDescription, llError, mcNote, nestedScrollView, rnMobileNumber, rvAmountList,
          shimmerView, tvAmount, tvBalance, tvDescription, tvError, tvPoint1, tvPoint2, tvPrice,
          tvServiceFee, tvServiceFeeValue, tvTittle, tvValid);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole: no partially filled instance is returned, and the failure surfaces
    // as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
