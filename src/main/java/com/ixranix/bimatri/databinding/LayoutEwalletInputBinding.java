/*
 * Holds typed references to the views of layout_ewallet_input: the root ConstraintLayout,
 * tilMobileNumber and etMobileNumber, the ivPhonebook image and the tvRecipient text view. The
 * inflate methods delegate to bind, which looks up the four children by id in declaration order.
 * It returns a binding only when all four are found, and otherwise throws with the name of the
 * first missing id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class LayoutEwalletInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText etMobileNumber;

  @NonNull
  public final AppCompatImageView ivPhonebook;

  /**
   * Looked up by its own id rather than taken from etMobileNumber, so bind needs both ids present
   * in the layout.
   */
  @NonNull
  public final CustomTextInputLayout tilMobileNumber;

  @NonNull
  public final CustomTextView tvRecipient;

  private LayoutEwalletInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText etMobileNumber, @NonNull AppCompatImageView ivPhonebook,
      @NonNull CustomTextInputLayout tilMobileNumber, @NonNull CustomTextView tvRecipient) {
    this.rootView = rootView;
    this.etMobileNumber = etMobileNumber;
    this.ivPhonebook = ivPhonebook;
    this.tilMobileNumber = tilMobileNumber;
    this.tvRecipient = tvRecipient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEwalletInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEwalletInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the root is added below instead. So true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_ewallet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEwalletInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the failing lookup. For example, a layout lacking only ivPhonebook
    // reports that id, even though etMobileNumber was found first.
    missingId: {
      id = R.id.etMobileNumber;
      CustomTextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.ivPhonebook;
      AppCompatImageView ivPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (ivPhonebook == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      CustomTextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvRecipient;
      CustomTextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      return new LayoutEwalletInputBinding((ConstraintLayout) rootView, etMobileNumber, ivPhonebook,
          tilMobileNumber, tvRecipient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
