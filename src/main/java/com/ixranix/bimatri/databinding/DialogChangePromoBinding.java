/*
 * Binds the promo-selection dialog layout, whose root is a scroll container holding two selectable
 * cards, each with an image, promo text, minimum transaction and validity text, plus title,
 * subtitle, dividers and cancel and change buttons. inflate creates the tree and bind resolves all
 * twenty child views by ID in a fixed order, throwing on the first that is missing. The resulting
 * object exposes the root and every child through final fields so dialog code can fill in the
 * texts and react to the cards and buttons without further lookups.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * Immutable holder created only by bind; every field below is non-null.
 */
public final class DialogChangePromoBinding implements ViewBinding {
  /**
   * Declared as a NestedScrollView, so the whole dialog content scrolls when it is taller than the
   * space it gets; bind casts the inflated root to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnCancel;

  /**
   * The two action buttons have different types: btnCancel is a CustomButton and btnChange is a
   * CustomMaterialButton, so each lookup must match the class used in the layout.
   */
  @NonNull
  public final CustomMaterialButton btnChange;

  /**
   * The two cards have parallel sets of views: an image, a promo text, a minimum-transaction text
   * and a validity text each.
   */
  @NonNull
  public final MaterialCardView cardGoPay;

  @NonNull
  public final MaterialCardView cardOvo;

  /**
   * Kept as a plain View, so the layout may use any view class for this divider and the lookup
   * still succeeds.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final AppCompatImageView ivGoPay;

  @NonNull
  public final AppCompatImageView ivOvo;

  /**
   * The second of each pair carries a trailing 1 in its ID; the plain and the 1-suffixed IDs are
   * separate and both must exist in the layout.
   */
  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutProfile1;

  @NonNull
  public final CustomTextView tvGoPayMinTransaction;

  @NonNull
  public final CustomTextView tvGoPayPromo;

  @NonNull
  public final CustomTextView tvGoPayValidity;

  @NonNull
  public final CustomTextView tvOvoMinTransaction;

  @NonNull
  public final CustomTextView tvOvoPromo;

  @NonNull
  public final CustomTextView tvOvoValidity;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Only bind calls this, and only after all twenty lookups returned a view, so callers never see
   * a partly filled binding.
   */
  private DialogChangePromoBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomMaterialButton btnChange,
      @NonNull MaterialCardView cardGoPay, @NonNull MaterialCardView cardOvo,
      @NonNull View dividerLine, @NonNull View dividerLine1, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivDownArrow, @NonNull AppCompatImageView ivGoPay,
      @NonNull AppCompatImageView ivOvo, @NonNull LinearLayout layoutProfile,
      @NonNull LinearLayout layoutProfile1, @NonNull CustomTextView tvGoPayMinTransaction,
      @NonNull CustomTextView tvGoPayPromo, @NonNull CustomTextView tvGoPayValidity,
      @NonNull CustomTextView tvOvoMinTransaction, @NonNull CustomTextView tvOvoPromo,
      @NonNull CustomTextView tvOvoValidity, @NonNull CustomTextView tvSubtitle,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.cardGoPay = cardGoPay;
    this.cardOvo = cardOvo;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.ivClose = ivClose;
    this.ivDownArrow = ivDownArrow;
    this.ivGoPay = ivGoPay;
    this.ivOvo = ivOvo;
    this.layoutProfile = layoutProfile;
    this.layoutProfile1 = layoutProfile1;
    this.tvGoPayMinTransaction = tvGoPayMinTransaction;
    this.tvGoPayPromo = tvGoPayPromo;
    this.tvGoPayValidity = tvGoPayValidity;
    this.tvOvoMinTransaction = tvOvoMinTransaction;
    this.tvOvoPromo = tvOvoPromo;
    this.tvOvoValidity = tvOvoValidity;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, ready to be set as a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent, when non-null, only contributes layout
    // params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_change_promo, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePromoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the fields' alphabetical order, from btnCancel to tvTitle, so the reported ID
    // is the first absent one in that order, not in layout order.
    missingId: {
      id = R.id.btnCancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      CustomMaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cardGoPay;
      // The generic lookup returns the type declared on the left; if the layout holds another
      // class under this ID, the assignment fails with ClassCastException instead of reaching the
      // null check.
      MaterialCardView cardGoPay = ViewBindings.findChildViewById(rootView, id);
      if (cardGoPay == null) {
        break missingId;
      }

      id = R.id.cardOvo;
      MaterialCardView cardOvo = ViewBindings.findChildViewById(rootView, id);
      if (cardOvo == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dividerLine1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDownArrow;
      AppCompatImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.ivGoPay;
      AppCompatImageView ivGoPay = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPay == null) {
        break missingId;
      }

      id = R.id.ivOvo;
      AppCompatImageView ivOvo = ViewBindings.findChildViewById(rootView, id);
      if (ivOvo == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layoutProfile1;
      LinearLayout layoutProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile1 == null) {
        break missingId;
      }

      id = R.id.tvGoPayMinTransaction;
      CustomTextView tvGoPayMinTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPayMinTransaction == null) {
        break missingId;
      }

      id = R.id.tvGoPayPromo;
      CustomTextView tvGoPayPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPayPromo == null) {
        break missingId;
      }

      id = R.id.tvGoPayValidity;
      CustomTextView tvGoPayValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPayValidity == null) {
        break missingId;
      }

      id = R.id.tvOvoMinTransaction;
      CustomTextView tvOvoMinTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvOvoMinTransaction == null) {
        break missingId;
      }

      id = R.id.tvOvoPromo;
      CustomTextView tvOvoPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvOvoPromo == null) {
        break missingId;
      }

      id = R.id.tvOvoValidity;
      CustomTextView tvOvoValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvOvoValidity == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a NestedScrollView, otherwise this
      // cast throws ClassCastException.
      return new DialogChangePromoBinding((NestedScrollView) rootView, btnCancel, btnChange,
          cardGoPay, cardOvo, dividerLine, dividerLine1, ivClose, ivDownArrow, ivGoPay, ivOvo,
          layoutProfile, layoutProfile1, tvGoPayMinTransaction, tvGoPayPromo, tvGoPayValidity,
          tvOvoMinTransaction, tvOvoPromo, tvOvoValidity, tvSubtitle, tvTitle);
    }
    // id still holds the ID whose lookup failed. For example, if tvGoPayValidity and tvSubtitle
    // are both missing, id is R.id.tvGoPayValidity and only that resource name appears in the
    // message, because tvSubtitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
