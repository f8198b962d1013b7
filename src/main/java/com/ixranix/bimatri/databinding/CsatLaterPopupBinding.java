/*
 * Wraps a small popup layout so its close icon, inner container and two text views are reachable
 * as typed fields. Both inflate overloads feed bind, which looks up the four child ids in order
 * and either builds the binding or throws, naming the first missing one.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * Fields are final and set only through the private constructor, which only bind calls, once all
 * four lookups succeed.
 */
public final class CsatLaterPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPopupClose;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final CustomTextView tvPopupDesc;

  @NonNull
  public final CustomTextView tvPopupTitle;

  private CsatLaterPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPopupClose, @NonNull LinearLayout llPopup,
      @NonNull CustomTextView tvPopupDesc, @NonNull CustomTextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivPopupClose = ivPopupClose;
    this.llPopup = llPopup;
    this.tvPopupDesc = tvPopupDesc;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsatLaterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsatLaterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the popup's own view rather than parent; attachToParent is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.csat_later_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsatLaterPopupBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported after the block.
    int id;
    // A break leaves id at the failing lookup. Checks run ivPopupClose, llPopup, tvPopupDesc,
    // tvPopupTitle, so an absent llPopup stops the sequence before either text view is searched.
    missingId: {
      id = R.id.ivPopupClose;
      AppCompatImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.llPopup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.tvPopupDesc;
      CustomTextView tvPopupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDesc == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      CustomTextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all four children were found.
      return new CsatLaterPopupBinding((LinearLayout) rootView, ivPopupClose, llPopup, tvPopupDesc,
          tvPopupTitle);
    }
    // Converts the failing id to its resource name so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
