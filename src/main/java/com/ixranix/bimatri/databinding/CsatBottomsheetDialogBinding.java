/*
 * Wraps an inflated bottom-sheet layout in an object whose public final fields point straight at
 * its child views, so callers reach each widget without their own lookups. Instances come only
 * from bind, which both inflate overloads feed: the short overload inflates detached, while the
 * long one can also attach to a parent, and both hand the new root to bind. bind resolves every
 * required id under the root in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Holds forty-one view references: the root plus forty children. The constructor is private and
 * every field is final, so a binding holds exactly the views found when bind ran. If a view is
 * later removed or replaced, its field still points at the old object.
 */
public final class CsatBottomsheetDialogBinding implements ViewBinding {
  /**
   * This is the same view bind received, typed as RelativeLayout; the cast in bind guarantees that
   * type, so a layout with another kind of root fails there rather than here.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * None of the child fields can hold null, because bind refuses to construct the binding unless
   * each lookup returned a view.
   */
  @NonNull
  public final CustomButton btnGetStarted;

  @NonNull
  public final LinearLayout clEmoji;

  @NonNull
  public final ConstraintLayout clNotSatisfied;

  @NonNull
  public final ConstraintLayout clNuteral;

  @NonNull
  public final ConstraintLayout clSatisfied;

  @NonNull
  public final ConstraintLayout clSelectedQuestion;

  @NonNull
  public final ConstraintLayout clVeryDisatisfied;

  @NonNull
  public final ConstraintLayout clVerySatisfied;

  @NonNull
  public final LinearLayout customBottom;

  @NonNull
  public final CustomEditText etComment;

  @NonNull
  public final HorizontalScrollView hsvSuggestions;

  @NonNull
  public final AppCompatImageView imClose;

  @NonNull
  public final AppCompatImageView imNotSatisfied;

  @NonNull
  public final AppCompatImageView imNuteral;

  @NonNull
  public final AppCompatImageView imSatisfied;

  @NonNull
  public final AppCompatImageView imVeryDisatisfied;

  @NonNull
  public final AppCompatImageView imVerySatisfied;

  @NonNull
  public final AppCompatImageView ivInfo;

  /**
   * llEmoji1 to llEmoji5 are five separate required ids; bind checks them in numeric order, so the
   * lowest-numbered missing one is the one reported.
   */
  @NonNull
  public final LinearLayout llEmoji1;

  @NonNull
  public final LinearLayout llEmoji2;

  @NonNull
  public final LinearLayout llEmoji3;

  @NonNull
  public final LinearLayout llEmoji4;

  @NonNull
  public final LinearLayout llEmoji5;

  @NonNull
  public final LinearLayout llEntryField;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final RecyclerView rvCsatOption;

  @NonNull
  public final CustomTextView tvComment;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final CustomTextView tvFeedback;

  @NonNull
  public final CustomTextView tvFeedbackMsg;

  @NonNull
  public final CustomTextView tvMaxCount;

  @NonNull
  public final CustomTextView tvMessageConfirm;

  @NonNull
  public final CustomTextView tvNotSatisfied;

  @NonNull
  public final CustomTextView tvNuteral;

  @NonNull
  public final CustomTextView tvSatisfied;

  @NonNull
  public final CustomTextView tvSelectedQues;

  @NonNull
  public final CustomTextView tvShowAll;

  @NonNull
  public final CustomTextView tvVeryDisatisfied;

  @NonNull
  public final CustomTextView tvVerySatisfied;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments arrive non-null and
   * in the same order as the field list. Adding a view means adding it to the fields, here and to
   * bind, in matching position.
   */
  private CsatBottomsheetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnGetStarted, @NonNull LinearLayout clEmoji,
      @NonNull ConstraintLayout clNotSatisfied, @NonNull ConstraintLayout clNuteral,
      @NonNull ConstraintLayout clSatisfied, @NonNull ConstraintLayout clSelectedQuestion,
      @NonNull ConstraintLayout clVeryDisatisfied, @NonNull ConstraintLayout clVerySatisfied,
      @NonNull LinearLayout customBottom, @NonNull CustomEditText etComment,
      @NonNull HorizontalScrollView hsvSuggestions, @NonNull AppCompatImageView imClose,
      @NonNull AppCompatImageView imNotSatisfied, @NonNull AppCompatImageView imNuteral,
      @NonNull AppCompatImageView imSatisfied, @NonNull AppCompatImageView imVeryDisatisfied,
      @NonNull AppCompatImageView imVerySatisfied, @NonNull AppCompatImageView ivInfo,
      @NonNull LinearLayout llEmoji1, @NonNull LinearLayout llEmoji2, @NonNull LinearLayout llEmoji3,
      @NonNull LinearLayout llEmoji4, @NonNull LinearLayout llEmoji5,
      @NonNull LinearLayout llEntryField, @NonNull LinearLayout llItems,
      @NonNull NestedScrollView nested, @NonNull RecyclerView rvCsatOption,
      @NonNull CustomTextView tvComment, @NonNull CustomTextView tvDesc,
      @NonNull CustomTextView tvFeedback, @NonNull CustomTextView tvFeedbackMsg,
      @NonNull CustomTextView tvMaxCount, @NonNull CustomTextView tvMessageConfirm,
      @NonNull CustomTextView tvNotSatisfied, @NonNull CustomTextView tvNuteral,
      @NonNull CustomTextView tvSatisfied, @NonNull CustomTextView tvSelectedQues,
      @NonNull CustomTextView tvShowAll, @NonNull CustomTextView tvVeryDisatisfied,
      @NonNull CustomTextView tvVerySatisfied) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.clEmoji = clEmoji;
    this.clNotSatisfied = clNotSatisfied;
    this.clNuteral = clNuteral;
    this.clSatisfied = clSatisfied;
    this.clSelectedQuestion = clSelectedQuestion;
    this.clVeryDisatisfied = clVeryDisatisfied;
    this.clVerySatisfied = clVerySatisfied;
    this.customBottom = customBottom;
    this.etComment = etComment;
    this.hsvSuggestions = hsvSuggestions;
    this.imClose = imClose;
    this.imNotSatisfied = imNotSatisfied;
    this.imNuteral = imNuteral;
    this.imSatisfied = imSatisfied;
    this.imVeryDisatisfied = imVeryDisatisfied;
    this.imVerySatisfied = imVerySatisfied;
    this.ivInfo = ivInfo;
    this.llEmoji1 = llEmoji1;
    this.llEmoji2 = llEmoji2;
    this.llEmoji3 = llEmoji3;
    this.llEmoji4 = llEmoji4;
    this.llEmoji5 = llEmoji5;
    this.llEntryField = llEntryField;
    this.llItems = llItems;
    this.nested = nested;
    this.rvCsatOption = rvCsatOption;
    this.tvComment = tvComment;
    this.tvDesc = tvDesc;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackMsg = tvFeedbackMsg;
    this.tvMaxCount = tvMaxCount;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvNotSatisfied = tvNotSatisfied;
    this.tvNuteral = tvNuteral;
    this.tvSatisfied = tvSatisfied;
    this.tvSelectedQues = tvSelectedQues;
    this.tvShowAll = tvShowAll;
    this.tvVeryDisatisfied = tvVeryDisatisfied;
    this.tvVerySatisfied = tvVerySatisfied;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get RelativeLayout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies LayoutParams for the root's
   * layout attributes; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CsatBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly. When
   * parent is given and attachToParent is false, the parent only supplies LayoutParams for the
   * root and the view stays detached.
   */
  @NonNull
  public static CsatBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so inflate returns the layout's own root instead
    // of the parent; attaching is done by hand below, which keeps root pointing at the view bind
    // expects.
    View root = inflater.inflate(R.layout.csat_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only ones from inflate, as long as its descendants
   * carry all forty ids and the root is a RelativeLayout. Each lookup result is assigned to its
   * declared widget type, so a view with the right id but an incompatible class fails with a
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public static CsatBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // id is declared before the labeled block so it outlives it: each check stores its id before
    // the lookup, and break missingId leaves id holding exactly the one that failed. Only the
    // return at the end of the block skips the code after it.
    missingId: {
      // The order of these checks decides the error text. For example, if both etComment and
      // tvDesc are absent, the sequence breaks at etComment first, so only etComment is named and
      // tvDesc is never looked up.
      id = R.id.btnGetStarted;
      CustomButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.clEmoji;
      LinearLayout clEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clEmoji == null) {
        break missingId;
      }

      id = R.id.clNotSatisfied;
      ConstraintLayout clNotSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (clNotSatisfied == null) {
        break missingId;
      }

      id = R.id.clNuteral;
      ConstraintLayout clNuteral = ViewBindings.findChildViewById(rootView, id);
      if (clNuteral == null) {
        break missingId;
      }

      id = R.id.clSatisfied;
      ConstraintLayout clSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (clSatisfied == null) {
        break missingId;
      }

      id = R.id.clSelectedQuestion;
      ConstraintLayout clSelectedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedQuestion == null) {
        break missingId;
      }

      id = R.id.clVeryDisatisfied;
      ConstraintLayout clVeryDisatisfied = ViewBindings.findChildViewById(rootView, id);
      if (clVeryDisatisfied == null) {
        break missingId;
      }

      id = R.id.clVerySatisfied;
      ConstraintLayout clVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (clVerySatisfied == null) {
        break missingId;
      }

      // Views found before a break are discarded, since these locals go out of scope with the
      // block; nothing from a failed bind is kept.
      id = R.id.customBottom;
      LinearLayout customBottom = ViewBindings.findChildViewById(rootView, id);
      if (customBottom == null) {
        break missingId;
      }

      id = R.id.etComment;
      CustomEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.hsvSuggestions;
      HorizontalScrollView hsvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (hsvSuggestions == null) {
        break missingId;
      }

      id = R.id.imClose;
      AppCompatImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.imNotSatisfied;
      AppCompatImageView imNotSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (imNotSatisfied == null) {
        break missingId;
      }

      id = R.id.imNuteral;
      AppCompatImageView imNuteral = ViewBindings.findChildViewById(rootView, id);
      if (imNuteral == null) {
        break missingId;
      }

      id = R.id.imSatisfied;
      AppCompatImageView imSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (imSatisfied == null) {
        break missingId;
      }

      id = R.id.imVeryDisatisfied;
      AppCompatImageView imVeryDisatisfied = ViewBindings.findChildViewById(rootView, id);
      if (imVeryDisatisfied == null) {
        break missingId;
      }

      id = R.id.imVerySatisfied;
      AppCompatImageView imVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (imVerySatisfied == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llEmoji1;
      LinearLayout llEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji1 == null) {
        break missingId;
      }

      id = R.id.llEmoji2;
      LinearLayout llEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji2 == null) {
        break missingId;
      }

      id = R.id.llEmoji3;
      LinearLayout llEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji3 == null) {
        break missingId;
      }

      id = R.id.llEmoji4;
      LinearLayout llEmoji4 = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji4 == null) {
        break missingId;
      }

      id = R.id.llEmoji5;
      LinearLayout llEmoji5 = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji5 == null) {
        break missingId;
      }

      id = R.id.llEntryField;
      LinearLayout llEntryField = ViewBindings.findChildViewById(rootView, id);
      if (llEntryField == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.rvCsatOption;
      RecyclerView rvCsatOption = ViewBindings.findChildViewById(rootView, id);
      if (rvCsatOption == null) {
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

      id = R.id.tvFeedbackMsg;
      CustomTextView tvFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMsg == null) {
        break missingId;
      }

      id = R.id.tvMaxCount;
      CustomTextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }

      id = R.id.tvMessageConfirm;
      CustomTextView tvMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tvNotSatisfied;
      CustomTextView tvNotSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSatisfied == null) {
        break missingId;
      }

      id = R.id.tvNuteral;
      CustomTextView tvNuteral = ViewBindings.findChildViewById(rootView, id);
      if (tvNuteral == null) {
        break missingId;
      }

      id = R.id.tvSatisfied;
      CustomTextView tvSatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfied == null) {
        break missingId;
      }

      id = R.id.tvSelectedQues;
      CustomTextView tvSelectedQues = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedQues == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvVeryDisatisfied;
      CustomTextView tvVeryDisatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvVeryDisatisfied == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all forty lookups produced views.
      id = R.id.tvVerySatisfied;
      CustomTextView tvVerySatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvVerySatisfied == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a wrong root type
      // together with missing children reports the missing id rather than a ClassCastException.
      return new CsatBottomsheetDialogBinding((RelativeLayout) rootView, btnGetStarted, clEmoji,
          clNotSatisfied, clNuteral, clSatisfied, clSelectedQuestion, clVeryDisatisfied,
          clVerySatisfied, customBottom, etComment, hsvSuggestions, imClose, imNotSatisfied,
          imNuteral, imSatisfied, imVeryDisatisfied, imVerySatisfied, ivInfo, llEmoji1, llEmoji2,
          llEmoji3, llEmoji4, llEmoji5, llEntryField, llItems, nested, rvCsatOption, tvComment,
          tvDesc, tvFeedback, tvFeedbackMsg, tvMaxCount, tvMessageConfirm, tvNotSatisfied, tvNuteral,
          tvSatisfied, tvSelectedQues, tvShowAll, tvVeryDisatisfied, tvVerySatisfied);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view readably instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException and no binding object exists, so callers
    // never receive one with fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
