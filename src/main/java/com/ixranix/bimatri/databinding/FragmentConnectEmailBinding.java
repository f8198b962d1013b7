/*
 * Binds the views of the fragment_connect_email layout to typed fields. inflate builds the layout,
 * may attach it to a parent, and passes the root to bind. bind looks up five required ids in order
 * and constructs the instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a field is never left null.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentConnectEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnSave;

  /**
   * A CustomEditText held as a plain view reference; reading or checking its text is left to the
   * code using this binding.
   */
  @NonNull
  public final CustomEditText etEmailId;

  @NonNull
  public final CustomTextView tvEmailAddressText;

  @NonNull
  public final CustomTextView tvEmailText;

  @NonNull
  public final CustomTextView tvError;

  /**
   * Stores the views without checks; bind is what makes them non-null.
   */
  public FragmentConnectEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnSave, @NonNull CustomEditText etEmailId,
      @NonNull CustomTextView tvEmailAddressText, @NonNull CustomTextView tvEmailText,
      @NonNull CustomTextView tvError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmailId = etEmailId;
    this.tvEmailAddressText = tvEmailAddressText;
    this.tvEmailText = tvEmailText;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so a parent is needed whenever
   * attaching.
   */
  @NonNull
  public static FragmentConnectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the layout's own top view, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_connect_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btnSave, etEmailId, tvEmailAddressText, tvEmailText, then tvError. With both
   * etEmailId and tvError absent, only etEmailId is reported.
   */
  @NonNull
  public static FragmentConnectEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      CustomEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.tvEmailAddressText;
      CustomTextView tvEmailAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddressText == null) {
        break missingId;
      }

      id = R.id.tvEmailText;
      CustomTextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tvError;
      CustomTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentConnectEmailBinding((ConstraintLayout) rootView, btnSave, etEmailId,
          tvEmailAddressText, tvEmailText, tvError);
    }
    // The message carries the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
