/*
 * Binds the views of the fragment_emergency_service layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each of the sixteen child IDs in a fixed order and hands them, with
 * the root, to the private constructor. If any lookup returns null, bind stops at that ID and
 * throws, so a returned binding always has every field set. The instance holds no other state,
 * only references into the one hierarchy it was built from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

@SuppressWarnings("VisibleForTests")
public final class FragmentEmergencyServiceBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it receives to ConstraintLayout, so the
   * layout root must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnChooseBalance;

  @NonNull
  public final CustomButton btnInputQuota;

  /**
   * Typed CustomButton while cbTC is a CustomCheckbox: the declared field type, not the name
   * prefix, decides which class bind expects under this ID.
   */
  @NonNull
  public final CustomButton cbContinue;

  @NonNull
  public final CustomCheckbox cbTC;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final View divider32;

  @NonNull
  public final LinearLayout llTermsCondition;

  @NonNull
  public final MaterialCardView mcNote;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRecyclerView rvEmergency;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvSelectAmount;

  @NonNull
  public final CustomTextView tvTittle;

  @NonNull
  public final CustomTextView tvtc;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private FragmentEmergencyServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnChooseBalance, @NonNull CustomButton btnInputQuota,
      @NonNull CustomButton cbContinue, @NonNull CustomCheckbox cbTC,
      @NonNull ConstraintLayout clSelection, @NonNull ConstraintLayout constraint,
      @NonNull View divider32, @NonNull LinearLayout llTermsCondition,
      @NonNull MaterialCardView mcNote, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRecyclerView rvEmergency, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvSelectAmount,
      @NonNull CustomTextView tvTittle, @NonNull CustomTextView tvtc) {
    this.rootView = rootView;
    this.btnChooseBalance = btnChooseBalance;
    this.btnInputQuota = btnInputQuota;
    this.cbContinue = cbContinue;
    this.cbTC = cbTC;
    this.clSelection = clSelection;
    this.constraint = constraint;
    this.divider32 = divider32;
    this.llTermsCondition = llTermsCondition;
    this.mcNote = mcNote;
    this.nestedScrollView = nestedScrollView;
    this.rvEmergency = rvEmergency;
    this.shimmerView = shimmerView;
    this.tvDescription = tvDescription;
    this.tvSelectAmount = tvSelectAmount;
    this.tvTittle = tvTittle;
    this.tvtc = tvtc;
  }

  /**
   * Narrows the ViewBinding root to ConstraintLayout so callers need no cast. It is the same
   * object given to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached. The
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from its layout_
    // attributes. attachToRoot is false, so attaching happens below under this method's own flag.
    View root = inflater.inflate(R.layout.fragment_emergency_service, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing attachToParent as true must also pass a
      // non-null parent. With false, parent may be null.
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyServiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup breaks out of this block on null, and the lookups run in this order. If several
    // views are missing, only the first in the sequence is named: with both cbTC and tvtc absent,
    // the message names cbTC.
    missingId: {
      id = R.id.btnChooseBalance;
      // findChildViewById searches the root's child views, not the root itself, and returns the
      // result under the variable's declared type. A view of another class under this ID therefore
      // throws ClassCastException at this assignment instead of yielding null.
      CustomButton btnChooseBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseBalance == null) {
        break missingId;
      }

      id = R.id.btnInputQuota;
      CustomButton btnInputQuota = ViewBindings.findChildViewById(rootView, id);
      if (btnInputQuota == null) {
        break missingId;
      }

      id = R.id.cbContinue;
      CustomButton cbContinue = ViewBindings.findChildViewById(rootView, id);
      if (cbContinue == null) {
        break missingId;
      }

      id = R.id.cbTC;
      CustomCheckbox cbTC = ViewBindings.findChildViewById(rootView, id);
      if (cbTC == null) {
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

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.llTermsCondition;
      LinearLayout llTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (llTermsCondition == null) {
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

      id = R.id.rvEmergency;
      CustomRecyclerView rvEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rvEmergency == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectAmount;
      CustomTextView tvSelectAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAmount == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      CustomTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvtc;
      CustomTextView tvtc = ViewBindings.findChildViewById(rootView, id);
      if (tvtc == null) {
        break missingId;
      }

      // For a view that came from inflate the cast holds, because the root was inflated from this
      // layout. A view handed to bind directly must have the same root type.
      return new FragmentEmergencyServiceBinding((ConstraintLayout) rootView, btnChooseBalance,
          btnInputQuota, cbContinue, cbTC, clSelection, constraint, divider32, llTermsCondition,
          mcNote, nestedScrollView, rvEmergency, shimmerView, tvDescription, tvSelectAmount,
          tvTittle, tvtc);
    }
    // The message uses the full "package:type/entry" form, e.g. "com.ixranix.bimatri:id/tvtc" when
    // only tvtc is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
