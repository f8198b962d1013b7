/*
 * Binds the template_payment_method layout to typed fields: the root ConstraintLayout and four
 * required children, which are a plain divider View, a DCRecyclerView and two CustomTextViews.
 * Both inflate overloads inflate the layout without letting the inflater attach it, then hand the
 * root to bind. bind checks the children in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class TemplatePaymentMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final DCRecyclerView rvPaymentMethod;

  @NonNull
  public final CustomTextView tvSeeDetail;

  @NonNull
  public final CustomTextView tvTitle;

  private TemplatePaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider13, @NonNull DCRecyclerView rvPaymentMethod,
      @NonNull CustomTextView tvSeeDetail, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching so that parent only supplies layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.template_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id set to that child's ID. If rvPaymentMethod
    // is absent, for instance, id is R.id.rvPaymentMethod and tvSeeDetail is never searched.
    missingId: {
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethod;
      DCRecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSeeDetail;
      CustomTextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TemplatePaymentMethodBinding((ConstraintLayout) rootView, divider13,
          rvPaymentMethod, tvSeeDetail, tvTitle);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
