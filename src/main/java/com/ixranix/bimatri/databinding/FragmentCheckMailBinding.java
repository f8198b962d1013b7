/*
 * Binds the seven named views of the fragment_check_mail layout, under a ConstraintLayout root, to
 * typed fields. inflate builds the layout, may attach it to a parent, and passes the root to bind.
 * bind resolves each required id in turn and builds the instance only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.ixranix.bimatri.R;

public final class FragmentCheckMailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CustomToastView held like any other child view; this class only stores it and shows nothing
   * itself.
   */
  @NonNull
  public final CustomToastView cToastView;

  @NonNull
  public final CustomTextView tvCountdown;

  @NonNull
  public final CustomTextView tvEmailDesc;

  @NonNull
  public final CustomTextView tvEmailHead;

  @NonNull
  public final CustomTextView tvEmailId;

  @NonNull
  public final CustomTextView tvGetEmail;

  @NonNull
  public final CustomTextView tvSendEmail;

  /**
   * Assigns the fields with no checks; bind is the path that guarantees each one is non-null.
   */
  public FragmentCheckMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView cToastView, @NonNull CustomTextView tvCountdown,
      @NonNull CustomTextView tvEmailDesc, @NonNull CustomTextView tvEmailHead,
      @NonNull CustomTextView tvEmailId, @NonNull CustomTextView tvGetEmail,
      @NonNull CustomTextView tvSendEmail) {
    this.rootView = rootView;
    this.cToastView = cToastView;
    this.tvCountdown = tvCountdown;
    this.tvEmailDesc = tvEmailDesc;
    this.tvEmailHead = tvEmailHead;
    this.tvEmailId = tvEmailId;
    this.tvGetEmail = tvGetEmail;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static FragmentCheckMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_check_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cToastView first and tvSendEmail last. If tvEmailHead and tvGetEmail are both absent,
   * the message names tvEmailHead, since the search stops at the first miss.
   */
  @NonNull
  public static FragmentCheckMailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cToastView;
      CustomToastView cToastView = ViewBindings.findChildViewById(rootView, id);
      if (cToastView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      CustomTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvEmailDesc;
      CustomTextView tvEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailHead;
      CustomTextView tvEmailHead = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHead == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      CustomTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvGetEmail;
      CustomTextView tvGetEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmail == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      CustomTextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCheckMailBinding((ConstraintLayout) rootView, cToastView, tvCountdown,
          tvEmailDesc, tvEmailHead, tvEmailId, tvGetEmail, tvSendEmail);
    }
    // Reports the failing id by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
