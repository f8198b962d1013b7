/*
 * Binds the pulsa_other_things_template layout, holding its ConstraintLayout root and six
 * children, among them two LinearLayouts, a DCRecyclerView and two CustomTextViews. The inflate
 * overloads inflate the layout and pass its root to bind, which looks up the children in a fixed
 * order. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class PulsaOtherThingsTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider16;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final DCRecyclerView rvPulsaOther;

  @NonNull
  public final CustomTextView tvPulsaTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  /**
   * Private, so instances come only from bind after all six lookups have returned non-null views.
   */
  private PulsaOtherThingsTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider16, @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull DCRecyclerView rvPulsaOther, @NonNull CustomTextView tvPulsaTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.divider16 = divider16;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvPulsaOther = rvPulsaOther;
    this.tvPulsaTitle = tvPulsaTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulsaOtherThingsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout root while still using
   * parent for layout params; addView then attaches it only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static PulsaOtherThingsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pulsa_other_things_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulsaOtherThingsTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id still set to that lookup's id. For example, if
    // divider16 and llPinTitle are found but pinLL is not, the message names R.id.pinLL.
    missingId: {
      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.rvPulsaOther;
      DCRecyclerView rvPulsaOther = ViewBindings.findChildViewById(rootView, id);
      if (rvPulsaOther == null) {
        break missingId;
      }

      id = R.id.tvPulsaTitle;
      CustomTextView tvPulsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PulsaOtherThingsTemplateBinding((ConstraintLayout) rootView, divider16, llPinTitle,
          pinLL, rvPulsaOther, tvPulsaTitle, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
