/*
 * Gives typed access to the views of the other_help_template layout: a ConstraintLayout root with
 * a Barrier, a divider, a DCRecyclerView and three CustomTextView headers or links. inflate
 * creates the layout and passes the root to bind. bind resolves the six children by id in order,
 * throwing NullPointerException with the resource name of the first missing one. Callers read the
 * resulting public final fields directly.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.selvifen.uitemplates.R;

public final class OtherHelpTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper object, yet it is looked up like any child and is just
   * as required: its absence aborts bind.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Declared as plain View, so whatever view type carries this id is accepted.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final DCRecyclerView rvOtherHelp;

  @NonNull
  public final CustomTextView tvOtherHeaderTitle;

  @NonNull
  public final CustomTextView tvOtherRoamingHeaderTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  private OtherHelpTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider6, @NonNull DCRecyclerView rvOtherHelp,
      @NonNull CustomTextView tvOtherHeaderTitle,
      @NonNull CustomTextView tvOtherRoamingHeaderTitle, @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider6 = divider6;
    this.rvOtherHelp = rvOtherHelp;
    this.tvOtherHeaderTitle = tvOtherHeaderTitle;
    this.tvOtherRoamingHeaderTitle = tvOtherRoamingHeaderTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherHelpTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, giving a detached root without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherHelpTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment in this method's hands while a parent
    // still supplies layout params. Requesting attachment with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.other_help_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherHelpTemplateBinding bind(@NonNull View rootView) {
    // On a missing child view, id keeps the id that was not found.
    int id;
    // Lookups stop at the first null; e.g. with barrier and divider6 found but rvOtherHelp absent,
    // id stays R.id.rvOtherHelp and the three text views are never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.rvOtherHelp;
      DCRecyclerView rvOtherHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherHelp == null) {
        break missingId;
      }

      id = R.id.tvOtherHeaderTitle;
      CustomTextView tvOtherHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherRoamingHeaderTitle;
      CustomTextView tvOtherRoamingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherRoamingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // Runs only after all six children resolved; ClassCastException arises if rootView is not a
      // ConstraintLayout.
      return new OtherHelpTemplateBinding((ConstraintLayout) rootView, barrier, divider6,
          rvOtherHelp, tvOtherHeaderTitle, tvOtherRoamingHeaderTitle, tvSeeAll);
    }
    // Converts the numeric id into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
