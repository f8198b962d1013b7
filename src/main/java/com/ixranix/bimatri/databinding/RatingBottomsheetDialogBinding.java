/*
 * Wraps one inflated layout resource and exposes its root plus thirty descendant views as final,
 * typed fields, so callers do not need repeated findViewById calls. Either inflate overload builds
 * the view tree from the layout resource and hands it to bind. bind looks up each required id in a
 * fixed order and throws at the first one it cannot find. Otherwise it passes every view to the
 * private constructor, so an instance exists only when all views were found, which is why each
 * field can be marked non-null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.custombottomsheet.CustomBottomSheetLayout;
import com.ixranix.bimatri.R;

public final class RatingBottomsheetDialogBinding implements ViewBinding {
  /**
   * This is the same object bind received, held as a RelativeLayout because bind casts it; getRoot
   * returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnClose;

  @NonNull
  public final CustomButton btnGetStarted;

  @NonNull
  public final ConstraintLayout clMessageConfirm;

  @NonNull
  public final CustomToastView ctRating;

  @NonNull
  public final CustomBottomSheetLayout customBottom;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivClosePopup;

  @NonNull
  public final AppCompatImageView ivConfirmInfo;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * ivRFive through ivRTwo are five separate views with distinct ids; bind looks them up in the
   * order Five, Four, One, Three, Two, which only decides which id a failure reports.
   */
  @NonNull
  public final AppCompatImageView ivRFive;

  @NonNull
  public final AppCompatImageView ivRFour;

  @NonNull
  public final AppCompatImageView ivROne;

  @NonNull
  public final AppCompatImageView ivRThree;

  @NonNull
  public final AppCompatImageView ivRTwo;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSuccessPopup;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final AppCompatSpinner spCategory;

  @NonNull
  public final CustomTextView tvCategeory;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvFeedback;

  @NonNull
  public final CustomTextView tvFinalDesc;

  @NonNull
  public final CustomTextView tvHeading;

  /**
   * tvLater is typed CustomButton despite its prefix; the declared type, not the name, is what
   * bind's lookup must match.
   */
  @NonNull
  public final CustomButton tvLater;

  @NonNull
  public final CustomTextView tvMaxCount;

  @NonNull
  public final CustomTextView tvMessageConfirm;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (eleven
   * AppCompatImageView, eight CustomTextView, three CustomButton), so swapping two same-typed
   * arguments in the call inside bind would still compile but attach the wrong view to a field;
   * keep that argument list in this parameter order.
   */
  private RatingBottomsheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnClose, @NonNull CustomButton btnGetStarted,
      @NonNull ConstraintLayout clMessageConfirm, @NonNull CustomToastView ctRating,
      @NonNull CustomBottomSheetLayout customBottom, @NonNull CustomEditText etComment,
      @NonNull AppCompatImageView imClose, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivClosePopup, @NonNull AppCompatImageView ivConfirmInfo,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivRFive,
      @NonNull AppCompatImageView ivRFour, @NonNull AppCompatImageView ivROne,
      @NonNull AppCompatImageView ivRThree, @NonNull AppCompatImageView ivRTwo,
      @NonNull AppCompatImageView ivSuccess, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llSuccessPopup, @NonNull NestedScrollView nested,
      @NonNull AppCompatSpinner spCategory, @NonNull CustomTextView tvCategeory,
      @NonNull CustomTextView tvComment, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvFeedback, @NonNull CustomTextView tvFinalDesc,
      @NonNull CustomTextView tvHeading, @NonNull CustomButton tvLater,
      @NonNull CustomTextView tvMaxCount, @NonNull CustomTextView tvMessageConfirm) {
    // Plain reference copies; nothing is inflated, looked up or changed here.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetStarted = btnGetStarted;
    this.clMessageConfirm = clMessageConfirm;
    this.ctRating = ctRating;
    this.customBottom = customBottom;
    this.etComment = etComment;
    this.imClose = imClose;
    this.ivClose = ivClose;
    this.ivClosePopup = ivClosePopup;
    this.ivConfirmInfo = ivConfirmInfo;
    this.ivInfo = ivInfo;
    this.ivRFive = ivRFive;
    this.ivRFour = ivRFour;
    this.ivROne = ivROne;
    this.ivRThree = ivRThree;
    this.ivRTwo = ivRTwo;
    this.ivSuccess = ivSuccess;
    this.llCategory = llCategory;
    this.llSuccessPopup = llSuccessPopup;
    this.nested = nested;
    this.spCategory = spCategory;
    this.tvCategeory = tvCategeory;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvFinalDesc = tvFinalDesc;
    this.tvHeading = tvHeading;
    this.tvLater = tvLater;
    this.tvMaxCount = tvMaxCount;
    this.tvMessageConfirm = tvMessageConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the view passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static RatingBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false builds the tree detached; with no parent, the
    // inflater creates no layout params from the root element's layout attributes, so the
    // container that later adds the root decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // rather than the inflated root, and bind needs the root. A non-null parent here only supplies
    // layout params for the root; the actual attach happens below.
    View root = inflater.inflate(R.layout.rating_bottomsheet_dialog, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static RatingBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is the id the message below resolves.
    int id;
    // Labeled block used as an early exit: each break skips the constructor call and falls through
    // to the throw, so reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup, and otherwise
      // searches its children and their descendants, taking the first match in child order;
      // rootView itself never matches. The generic result type comes from this assignment, so a
      // view with this id but another class fails with ClassCastException here instead of
      // returning null.
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        // Example: if btnClose is found but the layout has no btnGetStarted, id equals
        // R.id.btnGetStarted when that break runs, so the exception names btnGetStarted and no
        // later id is looked up.
        break missingId;
      }

      id = R.id.btnGetStarted;
      CustomButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clMessageConfirm;
      ConstraintLayout clMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clMessageConfirm == null) {
        break missingId;
      }

      id = R.id.ctRating;
      CustomToastView ctRating = ViewBindings.findChildViewById(rootView, id);
      if (ctRating == null) {
        break missingId;
      }

      id = R.id.customBottom;
      CustomBottomSheetLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.etComment;
      CustomEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.imClose;
      AppCompatImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClosePopup;
      AppCompatImageView ivClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePopup == null) {
        break missingId;
      }

      id = R.id.ivConfirmInfo;
      AppCompatImageView ivConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmInfo == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivRFive;
      AppCompatImageView ivRFive = ViewBindings.findChildViewById(rootView, id);
      if (ivRFive == null) {
        break missingId;
      }

      id = R.id.ivRFour;
      AppCompatImageView ivRFour = ViewBindings.findChildViewById(rootView, id);
      if (ivRFour == null) {
        break missingId;
      }

      id = R.id.ivROne;
      AppCompatImageView ivROne = ViewBindings.findChildViewById(rootView, id);
      if (ivROne == null) {
        break missingId;
      }

      id = R.id.ivRThree;
      AppCompatImageView ivRThree = ViewBindings.findChildViewById(rootView, id);
      if (ivRThree == null) {
        break missingId;
      }

      id = R.id.ivRTwo;
      AppCompatImageView ivRTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRTwo == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llSuccessPopup;
      LinearLayout llSuccessPopup = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessPopup == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.spCategory;
      AppCompatSpinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tvCategeory;
      CustomTextView tvCategeory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategeory == null) {
        break missingId;
      }

      id = R.id.tvComment;
      CustomTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      CustomTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFinalDesc;
      CustomTextView tvFinalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalDesc == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      CustomTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLater;
      CustomButton tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvMaxCount;
      CustomTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so when several views are missing only the
      // earliest in that order is reported.
      id = R.id.tvMessageConfirm;
      CustomTextView tvMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all lookups passed.
      return new RatingBottomsheetDialogBinding((RelativeLayout) rootView, btnClose, btnGetStarted,
          clMessageConfirm, ctRating, customBottom, etComment, imClose, ivClose, ivClosePopup,
          ivConfirmInfo, ivInfo, ivRFive, ivRFour, ivROne, ivRThree, ivRTwo, ivSuccess, llCategory,
          llSuccessPopup, nested, spCategory, tvCategeory, tvComment, tvDesc, tvFeedback,
          tvFinalDesc, tvHeading, tvLater, tvMaxCount, tvMessageConfirm);
    }
    // The resource name, such as "com.ixranix.bimatri:id/btnClose", makes the failure name the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked, so callers of inflate or bind meet it at runtime without a throws clause,
    // and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
