/*
 * Wraps the available_point_template layout so callers get its ConstraintLayout root and four
 * child views as typed final fields instead of looking each one up. Both inflate overloads build
 * the view tree and pass it to bind. bind resolves each child by id and calls the private
 * constructor only when all four are present. bind can also be called directly on a tree that was
 * inflated elsewhere. Fields are set once in the constructor and never change afterwards.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class AvailablePointTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnMoreIMPoin;

  @NonNull
  public final View divider19;

  @NonNull
  public final RecyclerView rvAvailablePoint;

  @NonNull
  public final CustomTextView tvAvailablePoint;

  private AvailablePointTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnMoreIMPoin, @NonNull View divider19,
      @NonNull RecyclerView rvAvailablePoint, @NonNull CustomTextView tvAvailablePoint) {
    this.rootView = rootView;
    this.btnMoreIMPoin = btnMoreIMPoin;
    this.divider19 = divider19;
    this.rvAvailablePoint = rvAvailablePoint;
    this.tvAvailablePoint = tvAvailablePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailablePointTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailablePointTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout params that suit it.
    // Attaching is left to the addView call below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.available_point_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailablePointTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first view that is
    // missing. For example, if btnMoreIMPoin is found but divider19 is not, the message names
    // divider19 and the last two ids are never tried.
    missingId: {
      id = R.id.btnMoreIMPoin;
      CustomButton btnMoreIMPoin = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreIMPoin == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.rvAvailablePoint;
      RecyclerView rvAvailablePoint = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailablePoint == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoint;
      CustomTextView tvAvailablePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoint == null) {
        break missingId;
      }

      return new AvailablePointTemplateBinding((ConstraintLayout) rootView, btnMoreIMPoin,
          divider19, rvAvailablePoint, tvAvailablePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
