/*
 * Gives typed access to the ten named child views of the dialog_advance_payment layout, which
 * include a checkbox and two buttons of different control classes. Both inflate overloads produce
 * a root view and pass it to bind. bind looks up each child by ID and constructs the binding only
 * after every lookup has succeeded; otherwise it throws a NullPointerException naming the missing
 * ID. The root must be a NestedScrollView, both for the cast in bind and for getRoot.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class DialogAdvancePaymentBinding implements ViewBinding {
  /**
   * Same object that bind received, kept typed as NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomButton btnNegative;

  /**
   * Typed as CustomMaterialButton, unlike btnNegative, so code using the two buttons must treat
   * them as different classes.
   */
  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomTextView tvMessage;

  @NonNull
  public final CustomTextView tvMessageTwo;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Reachable only through bind, so all eleven arguments are already known to be non-null when
   * they are stored.
   */
  private DialogAdvancePaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomButton btnNegative, @NonNull CustomMaterialButton btnPositive,
      @NonNull CustomCheckbox cbTermsAndConditions, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull CustomTextView tvMessage,
      @NonNull CustomTextView tvMessageTwo, @NonNull CustomTextView tvTermsAndConditionText,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvMessageTwo = tvMessageTwo;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static DialogAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called without a check.
   */
  @NonNull
  public static DialogAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent,
    // and that root is what bind expects.
    View root = inflater.inflate(R.layout.dialog_advance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's descendants must carry all ten IDs, and rootView itself must be a NestedScrollView.
   */
  @NonNull
  public static DialogAdvancePaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A break from this block skips the return and falls through to the throw, with id left at the
    // failed lookup.
    missingId: {
      id = R.id.btnNegative;
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      // The generic lookup is cast to the local's declared type on assignment, so a view with this
      // ID that is not a CustomMaterialButton causes a ClassCastException rather than a null.
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      CustomTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTwo;
      CustomTextView tvMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTwo == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. A root that is not a NestedScrollView fails here
      // with ClassCastException.
      return new DialogAdvancePaymentBinding((NestedScrollView) rootView, btnNegative, btnPositive,
          cbTermsAndConditions, frameLayout, ivClose, ivIcon, tvMessage, tvMessageTwo,
          tvTermsAndConditionText, tvTitle);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.ixranix.bimatri:id/cbTermsAndConditions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
