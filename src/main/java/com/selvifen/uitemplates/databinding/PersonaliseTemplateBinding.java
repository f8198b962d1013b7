/*
 * Gives typed access to the views of the personalise_template layout: a ConstraintLayout root, two
 * LinearLayouts, a DCRecyclerView and two CustomTextViews. Either inflate overload builds the
 * layout, then bind looks up the five children by id in declaration order. A missing child ends
 * bind with NullPointerException naming that child's resource. A successful bind stores every view
 * in a public final field.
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

public final class PersonaliseTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  /**
   * The list is a DCRecyclerView, so a plain RecyclerView under this id fails the typed assignment
   * with ClassCastException.
   */
  @NonNull
  public final DCRecyclerView rvPersonalise;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  @NonNull
  public final CustomTextView tvShowAll;

  private PersonaliseTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull DCRecyclerView rvPersonalise, @NonNull CustomTextView tvHeaderTitle,
      @NonNull CustomTextView tvShowAll) {
    this.rootView = rootView;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.rvPersonalise = rvPersonalise;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonaliseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonaliseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, still sets the root's layout
    // params. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.personalise_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonaliseTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps the id that was not found.
    int id;
    // Each step writes id before searching, so a break leaves id on the missing view; e.g. if only
    // tvShowAll is absent, all four earlier lookups succeed and the message names tvShowAll.
    missingId: {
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

      id = R.id.rvPersonalise;
      DCRecyclerView rvPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalise == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      CustomTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new PersonaliseTemplateBinding((ConstraintLayout) rootView, llPinTitle, pinLL,
          rvPersonalise, tvHeaderTitle, tvShowAll);
    }
    // Resource name, not raw number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
