/*
 * Binds the biller_games_category_template layout, a ConstraintLayout root holding one
 * RecyclerView. inflate creates the hierarchy and passes its root to bind, which returns a binding
 * only if the RecyclerView is found and otherwise throws an exception naming its id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class BillerGamesCategoryTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  public BillerGamesCategoryTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerGamesCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillerGamesCategoryTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly; parent, when given,
    // supplies layout params and is attached to only on request.
    View root = inflater.inflate(R.layout.biller_games_category_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerGamesCategoryTemplateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit: either rvCategory is found and the
    // binding is returned, or the break leads to the exception.
    missingId: {
      id = R.id.rvCategory;
      // A view with this id that is not a RecyclerView fails with a ClassCastException at this
      // assignment.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      return new BillerGamesCategoryTemplateBinding((ConstraintLayout) rootView, rvCategory);
    }
    // The id still holds R.id.rvCategory here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
